/*
 * Records COMPANY_DETAILS with JOB_TYPE set to JOB_TYPE_ZR when isZrJob is true and to
 * JOB_TYPE_EXTERNAL otherwise. As a data class, events with equal flags compare equal.
 */
package com.valsatix.android.tracking.events.misc

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class CompanyDetailsEvent(val isZrJob: Boolean) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.COMPANY_DETAILS

    override fun properties(): JSONObject = JSONObject().apply {
        putProperty(Analytics.Key.JOB_TYPE, if (isZrJob) Analytics.Value.JOB_TYPE_ZR else Analytics.Value.JOB_TYPE_EXTERNAL)
    }
}
