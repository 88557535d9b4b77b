/*
 * Holds the whole UI state of the experience edit screen as an immutable data class. A change is
 * made by copying it with new values. The body flags are worked out from progressMode and viewMode
 * each time an instance is built. Because data class equality and copy use only constructor
 * properties, the flags never compare on their own and always follow the two modes.
 */
package com.valsatix.android.features.profile.feature.experience

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Job

data class ProfileExperienceState(
    val job: Job? = null,
    val progressMode: ProgressMode = ProgressMode.UNINITIALIZED,
    val viewMode: ProfileViewMode = ProfileViewMode.PREVIEW,
    val progress: Float? = null,
    val showSpinnerForSaving: Boolean = false,
    val showSpinnerForRemoving: Boolean = false,
    val title: PlainTextFieldState = PlainTextFieldState.Valid(),
    val company: PlainTextFieldState = PlainTextFieldState.Valid(),
    val inProgress: Boolean = false,
    val startDate: PlainTextFieldState = PlainTextFieldState.Valid(),
    val endDate: PlainTextFieldState = PlainTextFieldState.Valid(),
    val description: PlainTextFieldState = PlainTextFieldState.Valid(),
    @StringRes val saveText: Int = R.string.action_save,
    val showDeleteButton: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
    val showSkipModal: Boolean = false,
    val isEditMode: Boolean = false,
) {
    /**
     * True only when progressMode is PARSE_TO_PROFILE or RESUME_BUILDER and viewMode is PREVIEW.
     * For example, RESUME_BUILDER with PREVIEW gives isCloseable true and showAddAnother true,
     * while isSkippable stays false.
     */
    val isCloseable = progressMode in listOf(
        ProgressMode.PARSE_TO_PROFILE, ProgressMode.RESUME_BUILDER)
            && viewMode == ProfileViewMode.PREVIEW
    /**
     * Picks the continue label when closeable and the save label otherwise. It is worked out apart
     * from the saveText field.
     */
    val primaryButtonRes = if (isCloseable) R.string.action_continue else R.string.action_save
    /**
     * Narrower than isCloseable: only PARSE_TO_PROFILE with PREVIEW allows skipping.
     */
    val isSkippable = progressMode == ProgressMode.PARSE_TO_PROFILE
            && viewMode == ProfileViewMode.PREVIEW
    val showAddAnother = progressMode == ProgressMode.RESUME_BUILDER
            && viewMode == ProfileViewMode.PREVIEW
}
