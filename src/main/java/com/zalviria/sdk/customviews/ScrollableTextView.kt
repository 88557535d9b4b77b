/*
 * A TextView that scrolls its own content vertically with a scrollbar and shows text either as
 * plain text or as parsed HTML. Both constructors set up scrolling the same way.
 */
package com.zalviria.sdk.customviews

import android.content.Context
import android.content.res.TypedArray
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

internal class ScrollableTextView : TextView {

    constructor(context: Context) : super(context) {
        initScrollbars()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initScrollbars()
    }

    /**
     * When isHtml is false the string is wrapped unchanged, so any tags show literally. Otherwise
     * compact HTML mode turns them into spans.
     */
    fun toSpanned(text: String, isHtml: Boolean) =
        if (!isHtml) SpannableString(text)
        else Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)

    fun initScrollbars() {
        isVerticalScrollBarEnabled = true
        movementMethod = ScrollingMovementMethod.getInstance()
        // An empty attribute query gives the TypedArray that the hidden initializer takes, and it
        // is recycled right after the call.
        val typedArray: android.content.res.TypedArray =
            context.theme.obtainStyledAttributes(IntArray(0))
        // Scrollbars are set up through View's hidden initializer, called reflectively
        val view = View::class.java
        val initializeScrollbars = view.getDeclaredMethod(
            "initializeScrollbarsInternal",
            android.content.res.TypedArray::class.java
        )
        initializeScrollbars.invoke(this, typedArray)
        typedArray.recycle()
    }

    fun setHtmlText(htmlText: String, isAllowedHtml: Boolean) {
        this.setText(toSpanned(htmlText, isAllowedHtml))
    }
}
