/*
 * Lists the effects profile review can emit as a sealed hierarchy, so a when over them can be
 * exhaustive; each subtype carries only its own data.
 */
package com.valsatix.android.features.parseprofile.review

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.ProfileResume

sealed class ProfileReviewUiEffect : UiEffect() {
    /**
     * Index defaults to 0 here and in the education editor effect, so leaving it out sends 0.
     */
    data class OpenExperienceEditor(val index: Int = 0, val mode: ProfileViewMode) : ProfileReviewUiEffect()

    data class OpenEducationEditor(val index: Int = 0, val mode: ProfileViewMode) : ProfileReviewUiEffect()

    data class OpenSkillsEditor(val mode: ProfileViewMode) : ProfileReviewUiEffect()

    /**
     * Effects without data are singleton objects rather than data classes.
     */
    object ExitParseToProfile : ProfileReviewUiEffect()
    object ExitProfileBuilder : ProfileReviewUiEffect()

    object OpenReady : ProfileReviewUiEffect()

    data class OpenResume(val resume: ProfileResume) : ProfileReviewUiEffect()

    object CompleteResumeBuilderFlow : ProfileReviewUiEffect()
}
