/*
 * Tracking event for SKILL_SELECTED that carries a non-null skill type, sent as the skill_type
 * property and readable through getType().
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class SkillSelectedEvent(private val type: String) :
    TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.SKILL_SELECTED
    }

    /**
     * Builds a new object on each call; because type is non-null, skill_type is always present in
     * the result.
     */
    override fun properties(): JSONObject {
        val json = JSONObject()
        json.put("skill_type", type)
        return json
    }

    fun getType(): String {
        return type
    }
}
