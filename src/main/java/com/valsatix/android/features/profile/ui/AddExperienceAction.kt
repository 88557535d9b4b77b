/*
 * Starts adding an experience entry: it prepares the profile subscreen flow, then asks the screen
 * to open the experience editor.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Profile

private class AddExperienceAction(
    private val viewModel: ProfileFragmentViewModel,
    private val profile: Profile
) {
    suspend fun run() {
        // This call completes before the effect is pushed, so the flow already holds this profile
        // when the editor opens.
        viewModel.profileWizardManager.initProfileSubscreenFlow(profile)
        viewModel.effectsController.push(ProfileUiEffect.OpenExperience(-1, ProfileViewMode.CREATE))
    }
}
