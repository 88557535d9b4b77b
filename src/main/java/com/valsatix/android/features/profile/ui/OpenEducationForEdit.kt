/*
 * Prepares the profile wizard's subscreen flow from the given profile, then pushes an effect that
 * opens the education entry at index in edit mode.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.features.profile.ProfileViewMode
import com.valsatix.android.pojos.Profile

internal suspend fun openEducationForEdit(
    model: ProfileFragmentViewModel,
    profile: Profile,
    index: Int,
) {
    model.profileWizardManager.initProfileSubscreenFlow(profile)
    model.effectsController.push(ProfileUiEffect.OpenEducation(index, ProfileViewMode.EDIT))
}
