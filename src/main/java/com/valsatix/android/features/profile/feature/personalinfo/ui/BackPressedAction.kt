/*
 * Adapts the view model's back-press handler into a no-argument callback; TopBarBackPressedAction
 * makes the same call.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class BackPressedAction(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onBackPressed()
    }
}
