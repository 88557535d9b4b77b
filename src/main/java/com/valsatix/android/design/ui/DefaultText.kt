/*
 * Bridges text that Compose cannot format into a TextView hosted by AndroidView, coloured and
 * sized from Compose values. It also builds an AnnotatedString from a string resource in which
 * each inserted argument is bold.
 */
package com.valsatix.android.design.ui

import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView

/**
 * HTML text, which Compose's Text can't show: a TextView in the given colour and text size whose
 * text source sets (e.g. with setHtmlText). With linksClickable, its links open on tap.
 */
@Composable
fun DefaultHtmlText(
    modifier: Modifier = Modifier,
    color: Color,
    style: TextStyle,
    linksClickable: Boolean = false,
    source: (TextView) -> Unit,
) {
    // factory builds the TextView once, and update reapplies the colour, the size and then source
    // whenever it runs. Because source runs last, it can override the colour and size. With no
    // font size in the style, the TextView keeps its default size.
    AndroidView(
        modifier = modifier,
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.setTextColor(color.toArgb())
            if (style.fontSize.isSpecified) textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
            source(textView)
            if (linksClickable) textView.movementMethod = LinkMovementMethod.getInstance()
        },
    )
}

/**
 * The string with args put in and shown in bold.
 */
@Composable
fun defaultAnnotatedString(@StringRes text: Int, vararg args: String): AnnotatedString {
    // Formats with all args first, so the bold ranges below are found in the final text.
    val formatted = stringResource(text, *args)
    return buildAnnotatedString {
        append(formatted)
        // Empty args are skipped because indexOf finds an empty string at 0. Only each arg's first
        // occurrence is bolded: "%1$s of %2$s" with "3" and "10" gives "3 of 10", with 0 to 1 and
        // 5 to 7 in bold.
        args.filter { it.isNotEmpty() }.forEach { arg ->
            val start = formatted.indexOf(arg)
            if (start >= 0) addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + arg.length)
        }
    }
}
