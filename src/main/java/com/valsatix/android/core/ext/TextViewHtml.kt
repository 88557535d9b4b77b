/*
 * Legacy mode puts blank lines between block elements, and the link movement method is what makes
 * the link spans respond to taps.
 */
package com.valsatix.android.core.ext

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView

/** Shows [html] as styled text with tappable links. */
fun TextView.setHtmlText(html: String) {
    text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    movementMethod = LinkMovementMethod.getInstance()
}
