/*
 * Forwards each call to the view model's settings-click handler, usable wherever a () -> Unit is
 * expected.
 */
package com.valsatix.android.features.profile.ui

internal class ProfileFragmentViewModelTopBarSettingsClick(
    private val viewModel: ProfileFragmentViewModel
) : Function0<Unit> {
    override operator fun invoke() = viewModel.onSettingsClick()
}
