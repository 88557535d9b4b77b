/*
 * Reports the FORGOT_PASSWORD_TAP analytics event: event() returns that fixed constant, and
 * properties() is inherited from TrackingEvent.
 */
package com.valsatix.android.tracking.events.password

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class ForgotPasswordTapEvent: TrackingEvent() {

    override fun event() = Analytics.Event.FORGOT_PASSWORD_TAP

}
