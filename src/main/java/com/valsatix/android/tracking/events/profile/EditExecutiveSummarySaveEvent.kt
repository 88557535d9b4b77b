/*
 * Reports the EDIT_EXECUTIVE_SUMMARY_SAVE analytics event: event() returns that fixed constant,
 * and properties() is inherited from TrackingEvent.
 */
package com.valsatix.android.tracking.events.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class EditExecutiveSummarySaveEvent: TrackingEvent() {

    override fun event() = Analytics.Event.EDIT_EXECUTIVE_SUMMARY_SAVE
}
