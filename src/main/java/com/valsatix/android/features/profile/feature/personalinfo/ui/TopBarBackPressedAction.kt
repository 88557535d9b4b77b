/*
 * Calls the same view model back handler as BackPressedAction; the top bar's back icon is the one
 * that uses it.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class TopBarBackPressedAction(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onBackPressed()
    }
}
