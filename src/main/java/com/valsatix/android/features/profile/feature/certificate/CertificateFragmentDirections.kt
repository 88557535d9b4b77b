/*
 * Describes the navigation action from the certificate screen to the autocomplete screen. The
 * action packs type, topBarType and initialText into a Bundle under matching keys when arguments
 * is read. Because both the outer constructor and the data class are private, instances come only
 * from the companion factory.
 */
package com.valsatix.android.features.profile.feature.certificate

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valsatix.android.R
import com.valsatix.android.features.autocomplete.AutoCompleteTopBarType
import com.valsatix.android.features.autocomplete.AutoCompleteType
import java.io.Serializable

public class CertificateFragmentDirections private constructor() {
  private data class ActionCertificateFragmentToAutoCompleteFragment(
    public val `type`: AutoCompleteType,
    public val topBarType: AutoCompleteTopBarType,
    public val initialText: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_certificateFragment_to_autoCompleteFragment

    public override val arguments: Bundle
      @Suppress("CanBeVal")
      get() {
        val result = Bundle()
        // Chooses Parcelable before Serializable by checking the class at runtime. An enum passes
        // the Serializable branch because enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(AutoCompleteType::class.java)) {
          result.putParcelable("type", this.`type` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoCompleteType::class.java)) {
          result.putSerializable("type", this.`type` as Serializable)
        } else {
          // type throws when it has neither interface, whereas topBarType below is simply left out
          // of the Bundle in that case.
          throw UnsupportedOperationException(AutoCompleteType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(AutoCompleteTopBarType::class.java)) {
          result.putParcelable("topBarType", this.topBarType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AutoCompleteTopBarType::class.java)) {
          result.putSerializable("topBarType", this.topBarType as Serializable)
        }
        // initialText is written unconditionally, whatever its value.
        result.putString("initialText", this.initialText)
        return result
      }
  }

  public companion object {
    /**
     * Only type must be supplied; topBarType defaults to BACK and initialText has a default too.
     */
    public fun actionCertificateFragmentToAutoCompleteFragment(
      type: AutoCompleteType,
      topBarType: AutoCompleteTopBarType = AutoCompleteTopBarType.BACK,
      initialText: String = ""
    ): NavDirections = ActionCertificateFragmentToAutoCompleteFragment(type, topBarType, initialText)
  }
}
