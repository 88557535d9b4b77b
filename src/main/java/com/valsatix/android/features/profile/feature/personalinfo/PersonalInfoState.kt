/*
 * Immutable state for the personal-info editing screen: name, headline and location fields,
 * relocation and remote-work answers, status flags and a derived avatar.
 */
package com.valsatix.android.features.profile.feature.personalinfo

import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.design.ui.EvergreenAvatar
import com.valsatix.android.design.ui.textfield.BaseTextFieldState
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.pojos.LocationAutoComplete

data class PersonalInfoState(
    val avatar: ImageWrapper? = null,
    val firstName: PlainTextFieldState = PlainTextFieldState.Valid(),
    val lastName: PlainTextFieldState = PlainTextFieldState.Valid(),
    val headline: PlainTextFieldState = PlainTextFieldState.Valid(),
    val location: BaseTextFieldState = PlainTextFieldState.Valid(),
    val locationAutoComplete: LocationAutoComplete? = null,
    val willRelocate: Boolean? = null,
    val willWorkRemotely: Boolean? = null,
    val showLoading: Boolean = false,
    val showSaving: Boolean = false,
    val showError: Boolean = false,
    val showDiscardModal: Boolean = false,
) {
    /**
     * Computed from avatar and firstName whenever an instance is built, so copy() with new values
     * recomputes it.
     */
    val evergreenAvatar: EvergreenAvatar = when {
        avatar != null -> EvergreenAvatar.ImageAvatar(avatar)
        // A blank first name, such as "  ", skips this branch and gets the default account icon.
        firstName.text.isNotBlank() -> EvergreenAvatar.NameAvatar(name = firstName.text)
        else -> EvergreenAvatar.ImageAvatar(ImageWrapper.Resource(R.drawable.ic_account))
    }
    /**
     * Not a constructor parameter, so copy() cannot change this limit.
     */
    val headlineCharacterLimit: Int = 100
}
