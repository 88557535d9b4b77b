/*
 * Tracking event for SKILL_REMOVED that carries an optional skill type, sent as the skill_type
 * property and readable through getType().
 */
package com.valsatix.android.tracking.events.profile

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class SkillRemovedEvent(private val type: String?) :
    TrackingEvent() {
    override fun event(): Analytics.Event {
        return Analytics.Event.SKILL_REMOVED
    }

    /**
     * Builds a new object on each call; org.json removes the key when type is null, so the result
     * is then empty.
     */
    override fun properties(): JSONObject {
        val json = JSONObject()
        json.put("skill_type", type)
        return json
    }

    fun getType(): String? {
        return type
    }
}
