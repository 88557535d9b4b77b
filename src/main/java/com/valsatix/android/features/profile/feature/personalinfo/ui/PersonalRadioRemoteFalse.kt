/*
 * Fixes the remote-work callback's argument to false, turning it into a no-argument handler.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal class PersonalRadioRemoteFalse(private val onWillWorkRemoteClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onWillWorkRemoteClick(false)
    }
}
