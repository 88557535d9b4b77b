/*
 * Records FIRST_APPLICANT with the response id under the literal key response_id; a null id is
 * passed to putProperty unchanged.
 */
package com.valsatix.android.tracking.events.application

import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

data class FirstApplicantEvent(val responseId: String?) : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.FIRST_APPLICANT

    override fun properties(): JSONObject = JSONObject().apply {
        putProperty("response_id", responseId)
    }
}
