/*
 * Overrides Epoxy's carousel hook with a null factory, so the carousel's default snapping is
 * replaced by none.
 */
package com.valsatix.android.app.core.epoxy

import android.content.Context
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView

/**
 * A carousel that scrolls freely: no snap helper is attached.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarouselNoSnap(context: Context) : Carousel(context) {
  override fun getSnapHelperFactory(): SnapHelperFactory? = null
}
