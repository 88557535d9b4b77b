/*
 * Tracking event for a user who is eligible for the instant interview modal, recording whether
 * push is enabled.
 */
package com.valsatix.android.features.instantinterview.poll

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class InstantInterviewEligibleEvent(val pushEnabled: Boolean) : TrackingEvent() {
	override fun event(): Analytics.Event = Analytics.Event.MOBILE_INSTANT_INTERVIEW_MODAL_ELIGIBLE

	override fun properties(): JSONObject = JSONObject().apply {
		// The flag is sent as the string yes or no, not as a JSON boolean.
		putProperty("push_enabled", if (pushEnabled) "yes" else "no")
	}
}
