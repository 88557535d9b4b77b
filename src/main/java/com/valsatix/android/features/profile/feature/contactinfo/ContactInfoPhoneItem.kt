/*
 * Shows the phone number input, last in the focus chain, bound to state.phoneNumber with edits
 * sent to onPhoneChange. It uses a phone keyboard whose Done key runs ContactInfoPhoneImeAction,
 * so finishing entry clears focus and then calls the caller's onSaveClick.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.DefaultTextField

@Composable
internal fun ContactInfoPhoneItem(
    state: ContactInfoState,
    onPhoneChange: (newValue: String) -> Unit,
    phoneNumber: FocusRequester,
    focusManager: FocusManager,
    onSaveClick: () -> Unit,
) {
    // No nextFocusRequester is given: nothing follows the phone field, and Done saves instead of
    // moving focus.
    DefaultTextField(
        state = state.phoneNumber,
        onValueChange = onPhoneChange,
        hint = stringResource(id = R.string.profile_contact_info_phone_hint),
        placeholder = stringResource(id = R.string.profile_contact_info_phone_placeholder),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = ContactInfoPhoneImeAction(focusManager, onSaveClick)
        ),
        focusRequester = phoneNumber,
    )

    Spacer(modifier = Modifier.height(24.dp))
}
