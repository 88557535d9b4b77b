/*
 * Defines the closed set of one-shot effects the profile experience feature emits as a UiEffect:
 * date pickers, editor navigation, confirmation dialogs and exits, each carrying only the data its
 * case needs.
 */
package com.valsatix.android.features.profile.feature.experience

import com.valsatix.android.core.UiEffect
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.JobHistory
import com.valsatix.android.pojos.YearMonthModel

sealed class ProfileExperienceUiEffect: UiEffect() {
    /**
     * The flag separates a start-date request from an end-date one, so one effect type serves both
     * pickers.
     */
    data class ShowDateDialog(val date: YearMonthModel, val isStartDate: Boolean): ProfileExperienceUiEffect()
    data class OpenExperienceEditor(val index: Int): ProfileExperienceUiEffect()
    data class OpenEducationEditor(val index: Int = 0): ProfileExperienceUiEffect()
    /**
     * editedJob defaults to null, so a result may carry only editIndex.
     */
    data class FinishWithResult(val editedJob: JobHistory? = null, val editIndex: Int): ProfileExperienceUiEffect()
    /**
     * The confirm and dismiss actions are lambdas, so this data class's equality compares those
     * function references.
     */
    data class DialogEffect(
        val title: StringWrapper,
        val message: StringWrapper,
        val confirm: StringWrapper,
        val dismiss: StringWrapper,
        val onConfirm: () -> Unit,
        val onDismiss: () -> Unit,
    ): ProfileExperienceUiEffect()
    /**
     * These object cases carry no data, so each is one shared instance.
     */
    object Finish: ProfileExperienceUiEffect()
    object OpenReview: ProfileExperienceUiEffect()
    object OpenSkillsEditor: ProfileExperienceUiEffect()
    object ExitParseToProfile: ProfileExperienceUiEffect()
    object ExitProfileBuilder: ProfileExperienceUiEffect()
}
