/*
 * Adapts the view model's checklist-click handler into a plain no-argument function that each
 * invocation forwards to.
 */
package com.valsatix.android.features.profile.ui

internal class ProfileFragmentViewModelTopBarChecklistClick(
    private val _viewModel: ProfileFragmentViewModel
) : Function0<Unit> {
    override operator fun invoke() = _viewModel.onChecklistClick()
}
