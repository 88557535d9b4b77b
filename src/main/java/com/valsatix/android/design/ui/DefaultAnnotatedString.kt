package com.valsatix.android.design.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource

/**
 * The string resource [id] filled in with [args], each argument in bold (e.g. the address an
 * account is made for).
 */
@Composable
fun defaultAnnotatedString(@StringRes id: Int, vararg args: String): AnnotatedString {
    val text = stringResource(id, *args)
    return buildAnnotatedString {
        var from = 0
        for (arg in args) {
            val start = if (arg.isEmpty()) -1 else text.indexOf(arg, from)
            if (start < 0) continue
            append(text.substring(from, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(arg) }
            from = start + arg.length
        }
        append(text.substring(from))
    }
}
