/*
 * Forwards location search clicks to the view model with the fragment's context, so the fragment
 * must be attached.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal class LocationSearchClickAction(private val fragment: PersonalInfoFragment) : () -> Unit {
    override operator fun invoke() {
        fragment.viewModel.onLocationSearchClick(fragment.requireContext())
    }
}
