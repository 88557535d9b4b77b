/*
 * Sends the DESIREDEMPLOYMENTTYPE event with one property per EmploymentType value, marking
 * whether that type was selected.
 */
package com.valsatix.android.tracking.events.onboarding

import com.valsatix.android.pojos.EmploymentType
import com.valsatix.android.tracking.Analytics.Event
import com.valsatix.android.tracking.events.TrackingEvent
import org.json.JSONObject

class DesiredEmploymentEvent(private val selected: Set<EmploymentType>) : TrackingEvent() {
    override fun event(): Event = Event.DESIREDEMPLOYMENTTYPE

    override fun properties(): JSONObject? {
        return JSONObject().apply {
            val allEmployment = EmploymentType.values()
            // Selected types are flagged "1", every other type "0"
            selected.forEach {
                // Keys come from each type's toString(), and the values are the strings "1" and
                // "0", not numbers.
                put(it.toString(), "1")
            }
            // subtract returns every enum value missing from selected, so each type is written
            // once. With an empty set, every key gets "0".
            allEmployment.subtract(selected).forEach {
                put(it.toString(), "0")
            }
        }

    }
}
