/*
 * Closed set of one-shot effects the resume options screen emits: going back, leaving or
 * completing the flow, opening the resume picker or the parsing animation, or opening the
 * experience, education or review step with an optional job.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui

import com.valsatix.android.core.UiEffect
import com.valsatix.android.pojos.Job

sealed class ResumeOptionsUiEffect : UiEffect() {
    object Back : ResumeOptionsUiEffect()
    object OpenParsingAnimationScreen : ResumeOptionsUiEffect()
    object OpenResumePicker : ResumeOptionsUiEffect()
    object CompleteResumeFlow : ResumeOptionsUiEffect()
    data class OpenExperience(val job: Job?) : ResumeOptionsUiEffect()
    data class OpenEducation(val job: Job?) : ResumeOptionsUiEffect()
    data class OpenReview(val job: Job?) : ResumeOptionsUiEffect()
    object ExitResumeFlow : ResumeOptionsUiEffect()
}
