/*
 * Shows the last-name input as a text field bound to state.lastName, forwarding each edit to
 * onLastNameChange. It sits second in the focus chain, taking lastName as its own requester and
 * passing email as the next.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.DefaultTextField

@Composable
internal fun ContactInfoLastNameItem(
    state: ContactInfoState,
    onLastNameChange: (newValue: String) -> Unit,
    lastName: FocusRequester,
    email: FocusRequester
) {
    // No keyboardOptions are passed here either, so DefaultTextField's defaults apply, as with the
    // first-name field.
    DefaultTextField(
        state = state.lastName,
        onValueChange = onLastNameChange,
        hint = stringResource(id = R.string.contact_info_last_name),
        focusRequester = lastName,
        nextFocusRequester = email,
    )

    Spacer(modifier = Modifier.height(24.dp))
}
