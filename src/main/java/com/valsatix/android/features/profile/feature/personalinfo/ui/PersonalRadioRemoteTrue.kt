/*
 * Fixes the remote-work callback's argument to true, turning it into a no-argument handler.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal class PersonalRadioRemoteTrue(private val onWillWorkRemoteClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onWillWorkRemoteClick(true)
    }
}
