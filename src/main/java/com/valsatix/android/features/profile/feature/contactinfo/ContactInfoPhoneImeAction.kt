/*
 * Handles the keyboard's Done key for the phone field. As a Function1 of KeyboardActionScope it
 * can be passed where an onDone lambda is expected; it clears focus first and then calls
 * onSaveClick.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class ContactInfoPhoneImeAction(
    private val focusManager: FocusManager,
    private val onSaveClick: () -> Unit,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) = onImeDone(scope)

    private fun onImeDone(@Suppress("UNUSED_PARAMETER") keyboardActionScope: KeyboardActionScope) {
        focusManager.clearFocus()
        onSaveClick()
    }
}
