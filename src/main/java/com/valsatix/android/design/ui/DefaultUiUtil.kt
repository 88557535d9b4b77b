/*
 * Formats search suggestions by bolding the first case-insensitive match of the trimmed query
 * inside the result.
 */
package com.valsatix.android.design.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

object DefaultUiUtil {

    /**
     * A search suggestion with the part that matches what was typed ([input], ignoring case) in
     * bold; without a match the text is plain.
     */
    fun formatSearchResult(result: String, input: String?): AnnotatedString {
        val start = if (input.isNullOrBlank()) -1 else result.indexOf(input.trim(), ignoreCase = true)
        if (start < 0) return AnnotatedString(result)
        // input is non-null here, since a null or blank input set start to -1. Example: for result
        // "Android Developer" and input " dev ", "dev" is found at 8 and end is 11, so "Dev" is
        // bold in the result's own case.
        val end = start + input!!.trim().length
        return buildAnnotatedString {
            append(result.substring(0, start))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(result.substring(start, end)) }
            append(result.substring(end))
        }
    }
}
