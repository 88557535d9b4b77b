package com.valsatix.android.features.checkin.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream
import com.valsatix.android.features.refreshjob.TriggerEvent
import javax.inject.Inject

/**
 * Watches the whole app: each time it comes to the foreground, the suggested jobs are due for a
 * refresh.
 */
class TriggersLifecycleProcessForegroundObserver @Inject constructor(
    private val refreshSuggestedJobsStream: RefreshSuggestedJobsStream,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        refreshSuggestedJobsStream.capture(TriggerEvent.AppForeground())
    }
}
