/*
 * Boolean callback that passes each remote-work choice to the view model. invoke and
 * updateWillWorkRemotely have the same effect.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

import com.valsatix.android.features.profile.feature.personalinfo.PersonalInfoViewModel

internal class WillWorkRemotelyChange(
    private val viewModel: PersonalInfoViewModel,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        updateWillWorkRemotely(value)
    }

    fun updateWillWorkRemotely(value: Boolean) {
        viewModel.onWillWorkRemotelyChange(value)
    }
}
