/*
 * Builds analytics events for the push-notification opt-in flow. These cover the user's answer to
 * the in-app prompt, and the request and reply for the POST_NOTIFICATIONS permission.
 */
package com.valsatix.android.features.pushoptin

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.tracking.events.permission.PermissionReplyEvent
import com.valsatix.android.tracking.events.permission.PermissionRequestEvent
import com.valsatix.android.utils.permission.Permission
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

object PushOptInEvents {
    /**
     * notifyMe and skip share one event type and differ only in the reply value, yes or no.
     */
    fun notifyMe(): TrackingEvent = ResponseToPrompt("yes")

    fun permissionRequest(): TrackingEvent = PermissionRequestEvent(Permission.POST_NOTIFICATIONS)

    fun permissionResponse(granted: Boolean): TrackingEvent = PermissionReplyEvent(Permission.POST_NOTIFICATIONS, if (granted) "yes" else "no")

    fun skip(): TrackingEvent = ResponseToPrompt("no")

    /**
     * It is a data class, so two instances with the same response compare equal.
     */
    private data class ResponseToPrompt(
        private val response: String,
    ) : TrackingEvent() {
        override fun event() = Analytics.Event.NOTIFICATIONPROPS

        // Each call builds a fresh JSONObject holding the single reply property.
        override fun properties(): JSONObject =
            JSONObject().apply {
                putProperty("reply", response)
            }
    }
}
