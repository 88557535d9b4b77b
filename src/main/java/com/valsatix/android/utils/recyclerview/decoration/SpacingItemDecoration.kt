/*
 * Adds a fixed gap between neighbouring items of a RecyclerView through item offsets. Every item
 * with an adapter position above zero gets the gap on its leading edge: the left edge under a
 * horizontal LinearLayoutManager, the top edge otherwise.
 */
package com.valsatix.android.utils.recyclerview.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacing pixels between a list's items (above each item but the first, or before it in a
 * horizontal list); none before the first or after the last.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

  constructor(context: Context, @DimenRes spacingRes: Int) : this(context.resources.getDimensionPixelOffset(spacingRes))

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    // RecyclerView.NO_POSITION (-1), which a view being removed can report, also returns here, so
    // that view gets no offset.
    if (position <= 0) return
    // Any other layout manager, a grid included, counts as vertical and gets top spacing.
    val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
    if (horizontal) outRect.left = spacing else outRect.top = spacing
  }
}
