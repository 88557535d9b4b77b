/*
 * Pairs a position with a movement direction; the factories build a direction-less start or a
 * forward or backward step.
 */
package com.valsatix.android.features.parseprofile.model

data class ViewIndex(val index: Int, val direction: PreviewDirection) {

  companion object {
    fun starting(index: Int, mode: ProfileViewMode) =
      if (mode == ProfileViewMode.CREATE) {
        // CREATE ignores the given index and always starts at -1.
        ViewIndex(-1, PreviewDirection.NONE)
      } else {
        ViewIndex(index, PreviewDirection.NONE)
      }

    fun forward(index: Int) = ViewIndex(index, PreviewDirection.FORWARD)
    fun backward(index: Int) = ViewIndex(index, PreviewDirection.BACKWARD)
  }
}
