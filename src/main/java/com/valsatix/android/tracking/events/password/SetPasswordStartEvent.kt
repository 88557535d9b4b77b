/*
 * Reports the SET_PASSWORD_START analytics event: event() returns that fixed constant, and
 * properties() is left as TrackingEvent defines it.
 */
package com.valsatix.android.tracking.events.password

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class SetPasswordStartEvent: TrackingEvent() {

    override fun event() = Analytics.Event.SET_PASSWORD_START

}
