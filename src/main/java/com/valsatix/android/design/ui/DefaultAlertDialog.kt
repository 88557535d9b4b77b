/*
 * Wraps the Material 3 AlertDialog with the app's typography and green text buttons, resolving
 * every StringWrapper with the composition's Context. It also turns a formatted string resource
 * into a plain, unstyled AnnotatedString.
 */
package com.valsatix.android.design.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.res.stringResource
import androidx.annotation.StringRes
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.design.Colors
import com.valsatix.android.design.DefaultTypography

/** A two-button alert; confirming runs onConfirm, and either button (or outside) then dismisses it. */
@Composable
fun DefaultAlertDialog(
    title: StringWrapper,
    message: StringWrapper,
    confirm: StringWrapper,
    dismiss: StringWrapper,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Read once so the slot lambdas below can resolve the wrappers.
    val context = LocalContext.current
    // Confirming calls onConfirm before onDismiss. The dialog stays up while it is composed, so
    // onDismiss has to take it out of composition.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title.get(context), style = DefaultTypography.contentHeader) },
        text = { Text(message.get(context), style = DefaultTypography.paragraph) },
        confirmButton = {
            TextButton(onClick = { onConfirm(); onDismiss() }) { Text(confirm.get(context), color = Colors.greenPrimary) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(dismiss.get(context), color = Colors.greenPrimary) }
        },
    )
}

/** The string resource formatted with args, as text that a Text can show. */
@Composable
fun DefaultAnnotatedString(@StringRes resId: Int, vararg args: Any): AnnotatedString =
    AnnotatedString(stringResource(resId, *args))
