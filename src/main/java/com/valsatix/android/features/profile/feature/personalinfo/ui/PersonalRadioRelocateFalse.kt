/*
 * Fixes the relocation callback's argument to false, turning it into a no-argument handler.
 */
package com.valsatix.android.features.profile.feature.personalinfo.ui

internal class PersonalRadioRelocateFalse(private val onWillRelocateClick: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onWillRelocateClick(false)
    }
}
