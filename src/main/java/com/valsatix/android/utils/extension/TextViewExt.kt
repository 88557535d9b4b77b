/*
 * Makes a TextView's links call app code on tap. Each URLSpan is swapped for a ClickableSpan over
 * the same range, and the copy that carries the new spans is set back as the text.
 */
package com.valsatix.android.utils.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * Taps on the links of the text (its URLSpans) call [onUrlClick] with the link's URL instead of
 * opening it.
 */
fun TextView.handleUrlClicks(onUrlClick: (String) -> Unit) {
    // Works on a copy of the text and its spans; the changes show only after the copy is assigned
    // back.
    val spannable = SpannableString(text)
    spannable.getSpans(0, spannable.length, URLSpan::class.java).forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        val flags = spannable.getSpanFlags(urlSpan)
        spannable.removeSpan(urlSpan)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) = onUrlClick(urlSpan.url)
            },
            start,
            end,
            if (flags == 0) Spanned.SPAN_EXCLUSIVE_EXCLUSIVE else flags,
        )
    }
    text = spannable
    // ClickableSpans get taps only when a LinkMovementMethod is set.
    movementMethod = LinkMovementMethod.getInstance()
}
