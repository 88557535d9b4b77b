/*
 * Draws a small section heading for the profile screen. It resolves the wrapped string against the
 * current Android context, upper-cases it and marks the text as a heading for accessibility
 * services.
 */
package com.valsatix.android.features.profile.ui.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors

@Composable
fun ProfileItemHeaderView(text: StringWrapper) {
    // Upper-casing happens after the string is resolved, so "Account" is shown as "ACCOUNT".
    Text(
        text = text.get(LocalContext.current).uppercase(),
        modifier = Modifier.semantics { heading() },
        style = TextStyle(
            color = Colors.gray55,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        ),
    )
}
