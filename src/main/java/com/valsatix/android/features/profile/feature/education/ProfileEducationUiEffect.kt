package com.valsatix.android.features.profile.feature.education

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.SchoolHistory
import com.valsatix.android.pojos.YearMonthModel

/**
 * One-shot UI effects of the profile education feature.
 */
sealed class ProfileEducationUiEffect : UiEffect() {

    /** Open the skills editor. */
    data class OpenSkillsEditor(
        val mode: ProfileViewMode,
        val isPartOfProfileBuilderFlow: Boolean,
    ) : ProfileEducationUiEffect()

    /** Leave education editing and return to the profile. */
    object ExitParseToProfile : ProfileEducationUiEffect()

    /** Exit the profile builder. */
    object ExitProfileBuilder : ProfileEducationUiEffect()

    /** Open the education editor for the given index. */
    data class OpenEducationEditor(val index: Int) : ProfileEducationUiEffect()

    /** Show the start/end date picker dialog for the education item. */
    data class ShowDateDialog(
        val date: YearMonthModel,
        val isStartDate: Boolean,
    ) : ProfileEducationUiEffect()

    /** Open the autocomplete screen with the given initial text. */
    data class OpenAutoComplete(val initialText: String) : ProfileEducationUiEffect()

    /** Navigate forward to the profile review screen. */
    object OpenReview : ProfileEducationUiEffect()

    /** Finish with the optional [editedEducation] and its [editIndex] as result. */
    data class FinishWithResult(
        val editedEducation: SchoolHistory? = null,
        val editIndex: Int,
    ) : ProfileEducationUiEffect()

    /** Finish without setting a result. */
    object Finish : ProfileEducationUiEffect()
}
