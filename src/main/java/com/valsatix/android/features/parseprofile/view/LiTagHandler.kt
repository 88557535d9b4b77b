/*
 * Html.fromHtml calls handleTag for each tag it does not handle itself. This handler pairs each
 * <li> opening with its closing through a hidden Start mark, then covers the item's text with a
 * BulletSpan.
 */
package com.valsatix.android.features.parseprofile.view

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import org.xml.sax.XMLReader

/**
 * Turns `<li>` items into bulleted lines, which Html.fromHtml does not do before API 24; the
 * bullets are then replaced like the framework's own.
 */
class LiTagHandler : Html.TagHandler {

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (!tag.equals("li", ignoreCase = true)) return
        if (opening) {
            if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            // A zero-length mark span stays at the item's start while the item's text is appended
            // after it.
            output.setSpan(Start(), output.length, output.length, Spanned.SPAN_MARK_MARK)
        } else {
            output.append('\n')
            // The last Start belongs to the innermost open item; if there is none, the closing tag
            // is ignored.
            val start = output.getSpans(0, output.length, Start::class.java).lastOrNull() ?: return
            val where = output.getSpanStart(start)
            output.removeSpan(start)
            if (where != output.length) {
                output.setSpan(BulletSpan(), where, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private class Start
}
