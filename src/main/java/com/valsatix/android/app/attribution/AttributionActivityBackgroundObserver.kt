/*
 * Ends the event attribution from one activity's onDestroy, but only when that activity is
 * finishing and is its task's root. A recreation such as rotation is not finishing, so it keeps
 * the attribution; a non-Activity owner is ignored.
 */
package com.valsatix.android.app.attribution

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject

/**
 * Watches one activity: when the last activity of its task is closed for good, the visit is over
 * and the event attribution ends, as it does when the whole app goes to the background.
 */
class AttributionActivityBackgroundObserver @Inject constructor(
  private val attribution: Attribution
) : DefaultLifecycleObserver {

  override fun onDestroy(owner: LifecycleOwner) {
    val activity = owner as? Activity ?: return
    if (activity.isFinishing && activity.isTaskRoot) attribution.resetEvent()
  }
}
