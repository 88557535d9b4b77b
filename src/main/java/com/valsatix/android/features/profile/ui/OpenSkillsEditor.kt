/*
 * Records add-skill tracking events, then, on the view model's scope, prepares the subscreen flow
 * for the given profile and opens the skills editor.
 */
package com.valsatix.android.features.profile.ui

import androidx.lifecycle.viewModelScope
import com.valsatix.android.pojos.Profile
import com.valsatix.android.tracking.events.profile.ChecklistAddSkills
import com.valsatix.android.tracking.events.profile.ProfileAddSkillStartEvent
import kotlinx.coroutines.launch

internal class OpenSkillsEditor(
    private val fromChecklist: Boolean,
    private val viewModel: ProfileFragmentViewModel
) : (Profile) -> Unit {
    override fun invoke(profile: Profile) {
        // The checklist event is only extra; the start event is tracked in both cases.
        if (fromChecklist) viewModel.tracker.track(ChecklistAddSkills())
        viewModel.tracker.track(ProfileAddSkillStartEvent())
        // invoke returns at once, and this coroutine is cancelled if the view model is cleared
        // first.
        viewModel.viewModelScope.launch {
            viewModel.profileWizardManager.initProfileSubscreenFlow(profile)
            viewModel.effectsController.push(ProfileUiEffect.OpenSkills)
        }
    }
}
