/*
 * Reports the CHECKLIST_ADD_HEADLINE analytics event: event() returns that one constant, and
 * properties() is left as TrackingEvent defines it.
 */
package com.valsatix.android.tracking.events.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class ChecklistAddHeadline: TrackingEvent() {

    override fun event() = Analytics.Event.CHECKLIST_ADD_HEADLINE
}
