/*
 * Saves a copy of the profile with its visibility set to the given flag, raising the loading flag
 * while the update runs and pushing an error message if it fails.
 */
package com.valsatix.android.features.profile.ui

import com.valsatix.android.R
import com.valsatix.android.core.UserMessage
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.pojos.Profile

internal suspend fun ProfileFragmentViewModel.toggleProfileVisibility(
    profile: Profile,
    isEnabled: Boolean,
) {
    isLoading.value = true
    profileRepository.updateProfile(
        profile.copy(isVisible = isEnabled),
    ).also {
        // Cleared on success and on failure alike, before any error message is pushed.
        isLoading.value = false
    }.onFailure {
        uiEffectsController.push(
            UserMessage.Error(
                text =
                    StringWrapper.Resource(
                        R.string.profile_visibility_update_error,
                    ),
            ),
        )
    }
}
