/*
 * Observes an activity and sends an AppForeground trigger to RefreshSuggestedJobsStream when that
 * activity is destroyed while finishing as its task's root.
 */
package com.valsatix.android.features.checkin.lifecycle

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import javax.inject.Inject

/**
 * Watches one activity: when the last activity of its task is closed for good, the next visit
 * starts from fresh suggested jobs, as it does when the whole app comes back to the foreground.
 */
class TriggersLifecycleActivityBackgroundObserver @Inject constructor(
    private val refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        // Owners that are not activities, such as fragments, are ignored.
        val activity = owner as? Activity ?: return
        // A configuration change destroys the activity without finishing it, and a non-root
        // activity leaves others in its task, so neither case counts.
        if (activity.isFinishing && activity.isTaskRoot) {
            refreshSuggestedJobsStream.capture(TriggerEvent.AppForeground())
        }
    }
}
