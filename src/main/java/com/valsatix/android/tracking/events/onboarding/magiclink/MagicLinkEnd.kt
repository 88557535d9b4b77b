/*
 * Reports the MAGIC_LINK_END analytics event: event() returns that one fixed constant, and
 * properties() is left as TrackingEvent defines it.
 */
package com.valsatix.android.tracking.events.onboarding.magiclink

import androidx.compose.runtime.internal.StabilityInferred
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent

@StabilityInferred(parameters = 0)
class MagicLinkEnd: TrackingEvent() {

    override fun event() = Analytics.Event.MAGIC_LINK_END
}
