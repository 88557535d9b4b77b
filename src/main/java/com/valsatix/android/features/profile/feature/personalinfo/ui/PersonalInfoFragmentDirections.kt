/*
 * Builds the navigation action from the personal-info screen to the autocomplete screen. The type,
 * top bar style and starting text are packed into a Bundle under fixed keys.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType
import com.valsatix.android.features.autocomplete.AutoCompleteType

/**
 * The constructor is private, so actions are only made through the companion function.
 */
class PersonalInfoFragmentDirections private constructor() {
  private data class ActionPersonalInfoFragmentToAutoCompleteFragment(
    val type: AutoCompleteType,
    val topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
    val initialText: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_personalInfoFragment_to_autoCompleteFragment

    /**
     * A new Bundle is built on every read. The keys must match the argument names the destination
     * reads.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        putSerializable("type", type)
        putSerializable("topBarType", topBarType)
        putString("initialText", initialText)
      }
  }

  companion object {
    /**
     * Defaults to a back-arrow top bar and empty starting text.
     */
    fun actionPersonalInfoFragmentToAutoCompleteFragment(
      type: AutoCompleteType,
      topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
      initialText: String = "",
    ): NavDirections = ActionPersonalInfoFragmentToAutoCompleteFragment(type, topBarType, initialText)
  }
}
