/*
 * Reports the MAGIC_LINK_PASSWORD_TAP analytics event: event() returns that fixed constant, and
 * properties() is inherited from TrackingEvent unchanged.
 */
package com.valsatix.android.tracking.events.onboarding.magiclink

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class MagicLinkPasswordTap: TrackingEvent() {

    override fun event() = Analytics.Event.MAGIC_LINK_PASSWORD_TAP
}
