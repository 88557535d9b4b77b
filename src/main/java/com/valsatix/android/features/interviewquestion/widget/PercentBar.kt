/*
 * A horizontal bar split between two inflated child views whose widths follow a percentage. The
 * constructor inflates the layout, caches both children and colors the left one from the first
 * PercentBar styled attribute, falling back to greenPrimary. setPercent then rewrites both
 * children's layout weights so they always add up to 100.
 */
package com.valsatix.android.features.interviewquestion.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.valsatix.android.R
import com.valsatix.android.utils.extension.find
import com.valsatix.android.utils.extension.getColorCompat

class PercentBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val left: View
    val right: View

    private var percent: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.view_percent_bar, this)
        left = find(R.id.left)
        right = find(R.id.right)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.PercentBar,
            defStyleAttr,
            0
        ).apply {
            try {
                left.setBackgroundColor(
                    getColor(
                        0,
                        context.getColorCompat(R.color.greenPrimary)
                    )
                )
            } finally {
                // Recycling in finally releases the TypedArray even if reading the color throws.
                recycle()
            }
        }
    }

    fun setPercent(percent: Int) {
        // The range is checked before any state changes, so a bad value leaves the bar as it was;
        // for 30, left gets weight 30 and right gets 70.
        if (percent < 0 || percent > 100) throw IllegalArgumentException("Percent must be between [0, 100]")
        this.percent = percent
        (left.layoutParams as LinearLayout.LayoutParams).apply { weight = percent.toFloat() }
            .also { left.layoutParams = it }
        (right.layoutParams as LinearLayout.LayoutParams).apply {
            weight = (100f - percent)
        }.also { right.layoutParams = it }
        // Both layoutParams are assigned back, which requests a new layout so the changed weights
        // are applied.
        invalidate()
    }
}
