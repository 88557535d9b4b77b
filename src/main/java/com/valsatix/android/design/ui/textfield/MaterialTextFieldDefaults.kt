/*
 * Builds the Material 2 outlined-field colour set from one validity flag, so a caller switches a
 * field between its normal and its negative look just by passing the result of its own check.
 */
package com.valsatix.android.design.ui.textfield

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import com.valsatix.android.design.Colors

/**
 * The colours of a Material 2 outlined field (the older sign-in screens): green while valid, the
 * negative colour once invalid.
 */
@Composable
fun getTextFieldDefaults(isValid: Boolean): TextFieldColors {
    // One accent drives the cursor, focused border and focused label so they change together; the
    // unfocused border and label use the secondary colour only while valid.
    val accent = if (isValid) Colors.greenPrimary else Colors.textNegative
    return TextFieldDefaults.outlinedTextFieldColors(
        textColor = Colors.textPrimary,
        cursorColor = accent,
        focusedBorderColor = accent,
        unfocusedBorderColor = if (isValid) Colors.textSecondary else Colors.textNegative,
        focusedLabelColor = accent,
        unfocusedLabelColor = if (isValid) Colors.textSecondary else Colors.textNegative,
        errorBorderColor = Colors.textNegative,
        errorLabelColor = Colors.textNegative,
    )
}
