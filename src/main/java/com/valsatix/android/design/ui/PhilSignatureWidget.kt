/*
 * Shows a fixed 48dp avatar image beside a bold string resource, centred vertically, as a sign-off
 * row. Nothing can be configured except the outer modifier.
 */
package com.valsatix.android.design.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.valsatix.android.R
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** Phil's avatar with his role, signing a message from the personal recruiter. */
@Composable
fun PhilSignatureWidget(modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The image has no content description, so screen readers skip it and read only the text
        // beside it.
        Image(
            painter = painterResource(R.drawable.phil_avatar_48),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
        )
        Spacer(Modifier.width(12.dp))
        // The text comes from the splash_ai_description resource and wraps within the width the
        // row has left after the avatar and the gap.
        Text(
            text = stringResource(R.string.splash_ai_description),
            style = DefaultTypography.paragraphBold,
            color = Colors.textPrimary,
        )
    }
}
