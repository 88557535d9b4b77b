/*
 * Builds the analytics event for a viewed onboarding component. Its JSON payload carries the
 * component, a fixed mobile flag and any extra properties.
 */
package com.valsatix.android.features.onboarding

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

/**
 * Event for tracking what screen was viewed in the onboarding flow
 */
class OnboardingViewEvent(
    val component: String,
    val properties: Map<String, Any>? = null,
) : TrackingEvent() {
    override fun event() = Analytics.Event.PR_ONBOARDING_VIEW
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("component", component)
        put("is_mobile_app", 1)
        // Extras are put last, so an is_mobile_app entry replaces the flag above.
        properties?.forEach { entry ->
            put(entry.key, entry.value)
        }
    }
}
