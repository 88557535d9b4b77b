/*
 * Builds a carousel view that snaps items to the start edge. It does this through Epoxy's snap
 * helper factory hook instead of the default snapping.
 */
package com.valsatix.android.app.core.epoxy

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.ModelView
import com.wdullaer.materialdatetimepicker.GravitySnapHelper

/**
 * A carousel whose items snap to its start edge, so the first visible card lines up with the
 * list's padding rather than the centre.
 */
@ModelView(saveViewState = true, autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class CarouselGravitySnap(context: Context) : Carousel(context) {
  override fun getSnapHelperFactory(): SnapHelperFactory = object : SnapHelperFactory() {
    // The factory makes a new helper each time it is asked, since a SnapHelper attaches to one
    // RecyclerView.
    override fun buildSnapHelper(context: Context?): SnapHelper = GravitySnapHelper(Gravity.START)
  }
}
