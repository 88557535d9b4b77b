/*
 * Tracking event for a run of the salary filter.
 */
package com.valsatix.android.features.search.analytics

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

class SalaryFilterEvent(private val salaryRequirement: String?) : TrackingEvent() {
    override fun event() = Analytics.Event.FILTER_SALARY_RUN

    override fun properties(): JSONObject = JSONObject().apply {
        // A null requirement is sent as the literal "anysalary", so the property is always
        // present.
        putProperty("salary_requirement", salaryRequirement ?: "anysalary")
    }
}
