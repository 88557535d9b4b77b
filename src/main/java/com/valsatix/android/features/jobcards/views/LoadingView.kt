/*
 * Inflates view_loading into a full-width, wrap-height Epoxy row; it takes no props or callbacks,
 * so its content comes only from that layout.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.valsatix.android.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.view_loading, this)
    }
}
