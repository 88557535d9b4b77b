/*
 * Tracking event for the second work experience modal, which sends its action as the "action"
 * property. As a data class, two events with the same action compare equal.
 */
package com.valsatix.android.tracking.events.resumebuilder

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty

import org.json.JSONObject

data class SecondWorkExperienceModelEvent(private val action: String) : TrackingEvent() {
    override fun properties(): JSONObject? = JSONObject().apply{
        putProperty("action", action)
    }

    override fun event(): Analytics.Event = Analytics.Event.SECOND_WORK_EXPERIENCE_MODAL

}
