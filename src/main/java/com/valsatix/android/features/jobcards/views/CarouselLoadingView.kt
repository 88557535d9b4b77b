/*
 * An Epoxy view that takes the full height and wraps its width, and only inflates the carousel
 * loading layout into itself; it declares no props, so a bind sets nothing on it.
 */
package com.valsatix.android.features.jobcards.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import com.valsatix.android.R

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_MATCH_HEIGHT)
class CarouselLoadingView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    init {
        inflate(context, R.layout.view_carousel_loading, this)
    }
}
