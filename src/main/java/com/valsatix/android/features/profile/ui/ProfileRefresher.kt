/*
 * Hands a profile refresh to the view model's profile repository.
 */
package com.valsatix.android.features.profile.ui

private class ProfileRefresher(private val viewModel: ProfileFragmentViewModel) {
    suspend fun refresh() = viewModel.profileRepository.refreshProfile()
}
