/*
 * Fixes the relocation callback's argument to true, turning it into a no-argument handler.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal class PersonalRadioRelocateTrue(private val onWillRelocateClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onWillRelocateClick(true)
    }
}
