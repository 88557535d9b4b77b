/*
 * Reports the MAGIC_LINK_PASSWORD_FORGOT analytics event: event() returns that fixed constant, and
 * properties() keeps the TrackingEvent behaviour.
 */
package com.valsatix.android.tracking.events.onboarding.magiclink

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class MagicLinkPasswordForgot: TrackingEvent() {

    override fun event() = Analytics.Event.MAGIC_LINK_PASSWORD_FORGOT
}
