/*
 * Wraps one profile item action as a no-argument click callback, so invoking it calls the
 * view-model handler that matches the action's subtype.
 */
package com.valsatix.android.features.profile.ui

internal class ActionClickHandler(
    private val action: ProfileItem.Action,
    private val viewModel: ProfileFragmentViewModel
) : () -> Unit {
    override fun invoke() {
        // Only the listed Action subtypes are routed, and each handler is called without
        // arguments. Any other subtype reaches else, so the click does nothing.
        when (action) {
            is ProfileItem.Action.UploadResume -> viewModel.onResumeReplaceClick()
            is ProfileItem.Action.AddExperience -> viewModel.onAddExperienceClick()
            is ProfileItem.Action.AddEducation -> viewModel.onAddEducationClick()
            is ProfileItem.Action.AddCertificate -> viewModel.onAddCertificateClick()
            is ProfileItem.Action.AddExecutiveSummary -> viewModel.onAddExecutiveSummaryClick()
            is ProfileItem.Action.AddObjective -> viewModel.onAddObjectiveClick()
            is ProfileItem.Action.AddAssociation -> viewModel.onAddAssociationClick()
            is ProfileItem.Action.AddAchievement -> viewModel.onAddAchievementClick()
            is ProfileItem.Action.AddSkills -> viewModel.onAddSkillClick()
            else -> Unit
        }
    }
}
