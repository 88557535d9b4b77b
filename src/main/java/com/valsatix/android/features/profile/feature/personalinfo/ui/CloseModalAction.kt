/*
 * Adapts the view model's close-modal handler into a no-argument function object that can be
 * passed as a callback.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class CloseModalAction(private val viewModel: PersonalInfoViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.onCloseModal()
    }
}
