/*
 * Turns an onboarding interaction into a tracking event. Its JSON always carries the component and
 * is_mobile_app set to 1, includes wizard_controls only when it is set, and then adds any extra
 * properties.
 */
package com.valsatix.android.features.onboarding

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class OnboardingInteractionEvent(
    val component: String,
    val wizardControls: String? = null,
    val properties: Map<String, Any>? = null,
) : TrackingEvent() {
    override fun event() = Analytics.Event.PR_ONBOARDING_INTERACTION

    override fun properties(): JSONObject {
        return JSONObject().apply {
            putProperty("component", component)
            put("is_mobile_app", 1)
            wizardControls?.let { putProperty("wizard_controls", it) }
            // Extra properties are written last, so a key such as component in the map replaces
            // the earlier value.
            properties?.forEach { (key, value) ->
                put(key, value)
            }
        }
    }
}
