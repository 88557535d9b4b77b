/*
 * Calls onScrolledToBottom on every downward scroll event that leaves the list unable to scroll
 * further down, so it can fire more than once at the end of a list.
 */
package com.valsatix.android.features.search.view

import androidx.recyclerview.widget.RecyclerView

/** Tells when a vertical list, scrolled down, can go no further: the time to load the next page. */
abstract class OnVerticalScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !recyclerView.canScrollVertically(1)) onScrolledToBottom()
    }

    abstract fun onScrolledToBottom()
}
