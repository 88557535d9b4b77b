/*
 * Adapts the view model's profile refresh into a no-argument callback; RetryButton uses it for its
 * click handler.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class RefreshProfileAction(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.refreshProfile()
    }
}
