/*
 * Replaces DefaultItemAnimator's add animation with a fade and a short upward slide run on the
 * view itself, and reports the start and the end to RecyclerView. endAnimation cancels that view
 * animation so the card jumps to its final state.
 */
package com.valsatix.android.utils.recyclerview.animator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Interpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Cards added to a list fade in while rising a little into place along the given curve; removals,
 * moves and changes are DefaultItemAnimator's.
 */
class CardItemAnimator(private val interpolator: Interpolator) : DefaultItemAnimator() {

  override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
    val view = holder.itemView
    // Stops any animation still running on a reused view, so the add starts from a known state.
    view.animate().cancel()
    view.alpha = 0f
    // Starts 24dp below its place: 72px at density 3.
    view.translationY = view.resources.displayMetrics.density * RISE_DP
    view.animate()
      .alpha(1f)
      .translationY(0f)
      .setDuration(addDuration)
      .setInterpolator(interpolator)
      .setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
          dispatchAddStarting(holder)
        }

        // Sets the final look so a cancelled card is not left invisible or offset.
        override fun onAnimationCancel(animation: Animator) {
          view.alpha = 1f
          view.translationY = 0f
        }

        override fun onAnimationEnd(animation: Animator) {
          // The view's animator is reused, so the listener is cleared to keep later animations
          // from calling it.
          view.animate().setListener(null)
          dispatchAddFinished(holder)
        }
      })
      .start()
    // The animation runs at once, so no call to runPendingAnimations is needed for it.
    return false
  }

  override fun endAnimation(item: RecyclerView.ViewHolder) {
    item.itemView.animate().cancel()
    super.endAnimation(item)
  }

  private companion object {
    const val RISE_DP = 24f
  }
}
