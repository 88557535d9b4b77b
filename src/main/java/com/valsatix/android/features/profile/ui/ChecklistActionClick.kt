/*
 * Turns a checklist action into a no-argument click callback that calls the matching view-model
 * method.
 */
package com.valsatix.android.features.profile.ui

internal class ChecklistActionClick(
    private val action: ChecklistAction?,
    private val viewModel: ProfileFragmentViewModel
) : () -> Unit {
    /**
     * Every handler except askForLogin gets true, unlike the calls in ActionClickHandler. A null
     * action reaches else and does nothing.
     */
    override fun invoke() = when (action) {
        ChecklistAction.LOGIN -> viewModel.askForLogin()
        ChecklistAction.RESUME_INFO -> viewModel.onResumeReplaceClick(true)
        ChecklistAction.CONTACT_INFO -> viewModel.onContactInfoClick(true)
        ChecklistAction.SKILLS -> viewModel.onAddSkillClick(true)
        ChecklistAction.PERSONAL_INFO -> viewModel.onPersonalInfoClick(true)
        ChecklistAction.MORE_INFO -> viewModel.onMoreInformationClick(true)
        else -> Unit
    }
}
