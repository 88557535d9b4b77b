/*
 * Reports the CHECKLIST_VIEW_TASKS analytics event: event() returns that fixed constant, and
 * properties() is left as TrackingEvent defines it.
 */
package com.valsatix.android.tracking.events.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class ChecklistViewTasksEvent: TrackingEvent() {

    override fun event() = Analytics.Event.CHECKLIST_VIEW_TASKS
}
