/*
 * Adds a swipe switch to ScrollerViewPager that blocks both touch interception and touch handling,
 * and exposes its fixed scroll duration.
 */
package com.valsatix.android.features.interviewquestion.viewpager.parallax

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.valsatix.android.features.interviewquestion.viewpager.fixedspeed.ScrollerViewPager

/**
 * The questions' pager: pages slide at a fixed speed, and swiping can be turned off so that only
 * the code moves between pages.
 */
class FixedSpeedParallaxViewPager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ScrollerViewPager(context, attrs) {
  private var swipeEnabled = true

  fun setFixedSpeed(duration: Int) = fixScrollSpeed(duration)

  fun setSwipeEnabled(enabled: Boolean) {
    swipeEnabled = enabled
  }

  /**
   * With swipes off, returning false without calling super keeps the pager from starting a drag
   * and leaves touches to the page's children, while setCurrentItem still changes pages.
   */
  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onInterceptTouchEvent(ev)

  override fun onTouchEvent(ev: MotionEvent): Boolean = swipeEnabled && super.onTouchEvent(ev)
}
