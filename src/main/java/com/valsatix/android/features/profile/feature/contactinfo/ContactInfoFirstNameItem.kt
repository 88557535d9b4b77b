/*
 * Shows the first-name input as a text field bound to state.firstName, forwarding each edit to
 * onFirstNameChange. It opens the focus chain: its own requester is firstName, and lastName is
 * handed over as the next one.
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
internal fun ContactInfoFirstNameItem(
    state: ContactInfoState,
    onFirstNameChange: (newValue: String) -> Unit,
    firstName: FocusRequester,
    lastName: FocusRequester
) {
    // No keyboardOptions are passed here, so whatever DefaultTextField uses by default applies.
    DefaultTextField(
        state = state.firstName,
        onValueChange = onFirstNameChange,
        hint = stringResource(id = R.string.contact_info_first_name),
        focusRequester = firstName,
        nextFocusRequester = lastName,
    )

    Spacer(modifier = Modifier.height(24.dp))
}
