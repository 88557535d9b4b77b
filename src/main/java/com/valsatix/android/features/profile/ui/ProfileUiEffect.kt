/*
 * Defines the closed set of profile-screen effects, all subtypes of UiEffect, so a `when` over
 * ProfileUiEffect can be exhaustive without an else branch. Singleton objects carry no data, while
 * data classes carry the index, view mode, resume or URL the effect needs.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.core.UiEffect
import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.ProfileResume

sealed class ProfileUiEffect : UiEffect() {
    object Back : ProfileUiEffect()
    object AskForLogin : ProfileUiEffect()
    object OpenContactInfo : ProfileUiEffect()
    object OpenPersonalInfo : ProfileUiEffect()
    object OpenExecutiveSummary : ProfileUiEffect()
    object OpenObjective : ProfileUiEffect()
    object OpenSkills : ProfileUiEffect()
    object OpenWebSites : ProfileUiEffect()
    object OpenMoreInformation : ProfileUiEffect()
    object OpenChecklist : ProfileUiEffect()
    object OpenResumeOptions : ProfileUiEffect()
    object OpenSettings : ProfileUiEffect()

    /**
     * Only the education and experience effects pair their index with a ProfileViewMode.
     */
    data class OpenEducation(val index: Int, val mode: ProfileViewMode) : ProfileUiEffect()
    data class OpenExperience(val index: Int, val mode: ProfileViewMode) : ProfileUiEffect()
    /**
     * Because these are data classes, two effects of the same type with the same index compare
     * equal.
     */
    data class OpenAchievement(val index: Int) : ProfileUiEffect()
    data class OpenCertificate(val index: Int) : ProfileUiEffect()
    data class OpenAssociation(val index: Int) : ProfileUiEffect()
    data class OpenResume(val resume: ProfileResume) : ProfileUiEffect()
    data class OpenUrl(val url: String) : ProfileUiEffect()
}
