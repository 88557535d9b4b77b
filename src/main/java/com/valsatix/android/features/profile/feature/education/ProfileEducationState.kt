/*
 * Holds the immutable state for an education entry form: the job, progress and view modes, text
 * field states for school, degree, major, dates and description, spinner flags and which modals
 * show. The properties in the class body are computed once from progressMode and viewMode when an
 * instance is built, so each copy() recomputes them. They decide whether the form can be closed or
 * skipped, whether it offers another entry, and which label the primary button shows.
 */
package com.valsatix.android.features.profile.feature.education

import androidx.annotation.StringRes
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.ui.textfield.PlainTextFieldState
import com.valsatix.android.features.parseprofile.repository.ProgressMode
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Job

data class ProfileEducationState(
    val job: Job? = null,
    val progressMode: ProgressMode = ProgressMode.UNINITIALIZED,
    val viewMode: ProfileViewMode = ProfileViewMode.PREVIEW,
    val progress: Float? = null,
    val showSpinnerForSaving: Boolean = false,
    val showSpinnerForRemoving: Boolean = false,
    val school: PlainTextFieldState = PlainTextFieldState.Valid(),
    val degree: PlainTextFieldState = PlainTextFieldState.Valid(),
    val major: PlainTextFieldState = PlainTextFieldState.Valid(placeholder = StringWrapper.Resource(R.string.text_field_description_optional)),
    val inProgress: Boolean = false,
    val startDate: PlainTextFieldState = PlainTextFieldState.Valid(),
    val endDate: PlainTextFieldState = PlainTextFieldState.Valid(),
    val description: PlainTextFieldState = PlainTextFieldState.Valid(),
    @StringRes val saveText: Int = R.string.action_save,
    val showDeleteButton: Boolean = false,
    val showDiscardModal: Boolean = false,
    val showRemoveModal: Boolean = false,
    val showSkipModal: Boolean = false,
) {
    /**
     * True only for PARSE_TO_PROFILE or RESUME_BUILDER while in PREVIEW. For example,
     * RESUME_BUILDER with any other view mode gives false.
     */
    val isCloseable = progressMode in listOf(
        ProgressMode.PARSE_TO_PROFILE,
        ProgressMode.RESUME_BUILDER,
    ) && viewMode == ProfileViewMode.PREVIEW

    /**
     * Must stay below isCloseable, because property initializers run in declaration order and this
     * one reads isCloseable.
     */
    @StringRes
    val primaryButtonRes = if (isCloseable) R.string.action_continue else R.string.action_save

    /**
     * Narrower than isCloseable: RESUME_BUILDER in PREVIEW can be closed but not skipped.
     */
    val isSkippable = (progressMode == ProgressMode.PARSE_TO_PROFILE && viewMode == ProfileViewMode.PREVIEW)
    /**
     * Needs a different progress mode from isSkippable, so at most one of the two is true.
     */
    val showAddAnother = progressMode == ProgressMode.RESUME_BUILDER && viewMode == ProfileViewMode.PREVIEW
}
