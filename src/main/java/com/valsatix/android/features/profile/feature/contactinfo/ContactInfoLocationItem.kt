/*
 * Shows the location as a read-only text field bound to state.location. It has no change callback,
 * so a tap calls onLocationClick instead of allowing typing.
 */
package com.valsatix.android.features.profile.feature.contactinfo

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.ui.textfield.DefaultTextField

@Composable
internal fun ContactInfoLocationItem(
    state: ContactInfoState,
    onLocationClick: () -> Unit
) {
    // No focus requesters are passed, so this field stays outside the first-name to phone chain;
    // its placeholder comes from the personal-info strings.
    DefaultTextField(
        state = state.location,
        hint = stringResource(id = R.string.contact_info_location),
        placeholder = stringResource(id = R.string.profile_personal_info_location_placeholder),
        readOnly = true,
        onClick = onLocationClick,
    )

    Spacer(modifier = Modifier.height(24.dp))
}
