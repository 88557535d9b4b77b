/*
 * Builds the tracking event for a tap on sending user feedback. Its only property is the origin
 * string that the caller passes in.
 */
package com.valsatix.android.tracking.events.userfeedback

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class SendUserFeedbackTapEvent(private val origin: String) : TrackingEvent() {
  override fun event(): Analytics.Event = Analytics.Event.SEND_USER_FEEDBACK_TAP
  override fun properties(): JSONObject = JSONObject().apply {
    // The origin is passed through unchanged from the constructor.
    putProperty("origin", origin)
  }
}
