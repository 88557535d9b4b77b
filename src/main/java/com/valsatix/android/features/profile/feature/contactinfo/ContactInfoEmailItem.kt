/*
 * Shows the email input as a text field bound to state.email, sending each edit to onEmailChange.
 * It receives its own focus requester and the phone number's, passing the latter as the next
 * requester, which fits the Next key on its keyboard.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.DefaultTextField

@Composable
internal fun ContactInfoEmailItem(
    state: ContactInfoState,
    onEmailChange: (newValue: String) -> Unit,
    email: FocusRequester,
    phoneNumber: FocusRequester
) {
    DefaultTextField(
        state = state.email,
        onValueChange = onEmailChange,
        hint = stringResource(id = R.string.profile_contact_info_email_hint),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
        ),
        focusRequester = email,
        nextFocusRequester = phoneNumber,
    )

    // Each field item ends with this same 24dp gap, so items can be stacked without extra spacing.
    Spacer(modifier = Modifier.height(24.dp))
}
