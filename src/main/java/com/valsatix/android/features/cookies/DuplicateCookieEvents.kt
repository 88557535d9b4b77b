package com.valsatix.android.features.cookies

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import okhttp3.Cookie
import org.json.JSONObject

/**
 * Helper that creates tracking utils for when duplicate cookies are detected
 */
object DuplicateCookieEvents {
    /**
     * Creates [TrackingEvent] to callout a removal of a duplicate cookie (based on cookie name)
     */
    fun removalEvent(
        cookieRemoved: Cookie,
        cookieKept: Cookie,
        runCounter: Int,
        contactId: String?,
    ): TrackingEvent = object : TrackingEvent() {
        override fun event(): Analytics.Event = Analytics.Event.DUPLICATE_COOKIE_REMOVAL
        override fun properties(): JSONObject {
            return JSONObject().apply {
                // The name comes from the kept cookie, since duplicates are matched by name.
                put("cookie_name", cookieKept.name)
                // take(6) keeps at most the first six characters, so a value shorter than six is
                // sent whole; only a prefix of each cookie value reaches analytics.
                put("redacted_cookie_value_kept", cookieKept.value.take(6))
                put("redacted_cookie_value_removed", cookieRemoved.value.take(6))
                put("domain_name_kept", cookieKept.domain)
                put("domain_name_removed", cookieRemoved.domain)
                put("cleanup_counter", runCounter)
                // A null contactId makes JSONObject.put remove the key, so the property is
                // omitted.
                put("contact_id", contactId)
            }
        }
    }
}
