/*
 * Renders an HTML string resource into a TextView. From API 24 it uses legacy mode, and below that
 * it uses the older fromHtml with a LiTagHandler. Every BulletSpan is then swapped for an
 * AlignedBulletSpan sized from dp_3 and dp_8, over the same text range.
 */
package com.valsatix.android.features.parseprofile.view

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.widget.TextView
import androidx.annotation.StringRes
import com.valsatix.android.R

fun TextView.setHtmlText(@StringRes resId: Int) {
    val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this.context.getString(resId), Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this.context.getString(resId), null, LiTagHandler())
    }
    // fromHtml returns an immutable Spanned, so the text is copied here to allow span edits.
    val sb = SpannableStringBuilder(text)
    // Replace the default bullets with aligned ones
    sb.getSpans(0, sb.length, BulletSpan::class.java).forEach { oldSpan ->
        val start = sb.getSpanStart(oldSpan)
        val end = sb.getSpanEnd(oldSpan)
        // The old span is removed first, so no range ends up drawing two bullets.
        sb.removeSpan(oldSpan)
        sb.setSpan(
            AlignedBulletSpan(
                context.resources.getDimensionPixelSize(R.dimen.dp_3),
                context.resources.getDimensionPixelSize(R.dimen.dp_8)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }
    setText(sb)
}
