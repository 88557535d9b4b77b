package com.valsatix.android.features.onboarding

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty

import org.json.JSONObject

/**
 * Tracking event for an onboarding answer.
 *
 * ## Properties
 * - `component` (String) - The onboarding component identifier
 * - `is_mobile_app` (Int) - Always 1
 * - Additional properties from [properties] map
 *
 * @property component The UI component this answer relates to
 * @property properties Optional additional properties
 */
class OnboardingAnswerEvent(
    val component: String,
    val properties: Map<String, Any?>? = null,
) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.PR_ONBOARDING_ANSWER

    /**
     * Keys from properties are written last, so a matching key replaces component or
     * is_mobile_app. A null value makes org.json's put remove that key.
     */
    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("component", component)
        put("is_mobile_app", 1)
        // A null map adds nothing.
        properties?.forEach { (key, value) -> put(key, value) }
    }
}
