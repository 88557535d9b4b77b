/*
 * One-off actions the personal-info screen emits: going back, opening location autocomplete with
 * optional starting text, or picking an avatar.
 */
package com.valsatix.android.features.profile.feature.personalinfo

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.autocomplete.AutoCompleteType

sealed class PersonalInfoUiEffect : UiEffect() {
    object GoBack : PersonalInfoUiEffect()
    data class OpenLocationAutoComplete(
        val type: AutoCompleteType,
        val initialText: String = "",
    ) : PersonalInfoUiEffect()
    object GoToPickAvatar : PersonalInfoUiEffect()
}
