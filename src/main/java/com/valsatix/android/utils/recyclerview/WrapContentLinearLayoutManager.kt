/*
 * A vertical linear layout manager that catches the IndexOutOfBoundsException a layout pass can
 * throw and logs it, so the list keeps its earlier layout instead of crashing.
 */
package com.valsatix.android.utils.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * A vertical LinearLayoutManager that survives an adapter changed without a matching notify call
 * (RecyclerView's "Inconsistency detected" IndexOutOfBoundsException): the layout pass is logged
 * and skipped instead of crashing.
 */
class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

  override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
    try {
      super.onLayoutChildren(recycler, state)
    } catch (e: IndexOutOfBoundsException) {
      // Logged at error level, so the inconsistency still shows up in the logs.
      Timber.e(e)
    }
  }
}
