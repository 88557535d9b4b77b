/*
 * Holds the immutable UI state of a contact-info form: per-field text states, loading, saving,
 * error and modal flags, plus values derived from those flags. The button label, name-field
 * visibility and location visibility are computed once when an instance is built, while the title
 * and description are recomputed on each read.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.design.ui.textfield.StringWrapperTextFieldState
import com.valsatix.android.pojos.Job
import com.valsatix.android.pojos.LocationAutoComplete

data class ContactInfoState(
    val job: Job? = null,
    val firstName: PlainTextFieldState = PlainTextFieldState.Valid(),
    val lastName: PlainTextFieldState = PlainTextFieldState.Valid(),
    val email: PlainTextFieldState = PlainTextFieldState.Valid(),
    val phoneNumber: PlainTextFieldState = PlainTextFieldState.Valid(),
    val location: StringWrapperTextFieldState = StringWrapperTextFieldState.Valid(),
    val locationAutoComplete: LocationAutoComplete? = null,
    val progress: Float? = null,
    val oneTapApply: Boolean = false,
    val requiresProfileLocation: Boolean = false,
    val fromProfile: Boolean = false,
    val showLoading: Boolean = true,
    val showSaving: Boolean = false,
    val showError: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showFullNameCheckin: Boolean = false,
) {
    /**
     * A copy() that changes fromProfile also recomputes this, because copy() runs the constructor
     * again.
     */
    val ctaRes: Int = if (fromProfile) R.string.action_save else R.string.action_continue

    val showFullNameFields: Boolean = !fromProfile

    /**
     * Shown only when all three conditions hold, e.g. required, not from profile and no check-in
     * gives true; any one failing hides it.
     */
    val showLocation: Boolean =
        requiresProfileLocation && !fromProfile && !showFullNameCheckin

    val titleRes: Int
        @StringRes get() = if (showFullNameCheckin) R.string.contact_info_review_title
        else R.string.profile_contact_info_title

    /**
     * Null means no description outside the full-name check-in.
     */
    val descriptionRes: Int?
        @StringRes get() = if (showFullNameCheckin) R.string.contact_info_review_description
        else null
}
