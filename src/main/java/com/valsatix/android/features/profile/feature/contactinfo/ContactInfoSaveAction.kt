/*
 * Zero-argument save handler that clears focus before calling onSaveClick, usable wherever a () ->
 * Unit callback is expected.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.ui.focus.FocusManager

internal class ContactInfoSaveAction(
    private val focusManager: FocusManager,
    private val onSaveClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        focusManager.clearFocus()
        onSaveClick()
    }

}
