/*
 * Builds two horizontal rows in a vertical LinearLayout: the title beside the close icon, then the
 * two answers side by side. The three clickable views are public and get no listeners here.
 */
package com.valsatix.android.features.happysad

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.valsatix.android.R

/**
 * The happy/sad prompt as plain Views, for a layout that listens to its buttons itself: the
 * title with its close icon, then the unsatisfied and satisfied options.
 */
class HappySadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    val closeIcon = ImageView(context).apply {
        setImageResource(R.drawable.ic_clear_gray_24dp)
        // Describes the icon for screen readers, since it shows no text.
        contentDescription = context.getString(R.string.happy_sad_close_content_desc)
    }
    val noButton = TextView(context).apply { setText(R.string.happy_sad_no) }
    val yesButton = TextView(context).apply { setText(R.string.happy_sad_yes) }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            // A width of 0 with weight 1 lets the title take all the width the close icon leaves
            // over.
            addView(TextView(context).apply { setText(R.string.happy_sad_title) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(closeIcon)
        })
        addView(LinearLayout(context).apply {
            // Equal weights split the row in half between the two answers.
            addView(noButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(yesButton, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        })
    }
}
