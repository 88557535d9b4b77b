/*
 * Sealed family of insights analytics events; each subclass names its Analytics.Event, and the
 * data classes build their properties as a fresh JSONObject on each call. The parent's event()
 * answers INSIGHT_NOTIFICATION_OPENED, which PushOpenened inherits, while the three data classes
 * override it. Those three share the origin rule: fromJobPage true gives job_page, false gives
 * job_card, and the grade is sent through its trackingName.
 */
package com.valsatix.android.tracking.events.insights

import com.valsatix.android.pojos.JobPrimaryAction
import com.valsatix.android.pojos.qualificationgrades.QualificationGrade
import com.valsatix.android.pojos.qualificationgrades.trackingName
import com.valsatix.android.tracking.Analytics
import com.valsatix.android.tracking.events.TrackingEvent
import com.valsatix.android.utils.putProperty
import org.json.JSONObject

sealed class InsightsEvent : TrackingEvent() {

    override fun event(): Analytics.Event = Analytics.Event.INSIGHT_NOTIFICATION_OPENED

    /**
     * Has no fields and overrides nothing, so it reports INSIGHT_NOTIFICATION_OPENED with whatever
     * properties TrackingEvent supplies by default.
     */
    object PushOpenened : InsightsEvent()

    data class AllGradesTap(
        val fromJobPage: Boolean,
        val grade: QualificationGrade
    ) : InsightsEvent() {

        override fun properties(): JSONObject {
            val origin = if (fromJobPage) "job_page" else "job_card"

            return JSONObject().apply {
                putProperty("origin", origin)
                putProperty("qualification_grade", grade.trackingName)
            }
        }

        override fun event(): Analytics.Event = Analytics.Event.INSIGHT_TOOLTIP_ALL_GRADES
    }

    data class OpenBottomSheet(
        val fromJobPage: Boolean,
        val grade: QualificationGrade,
        val pending: Boolean,
    ) : InsightsEvent() {

        override fun properties(): JSONObject {
            val origin = if (fromJobPage) "job_page" else "job_card"
            // The pending flag is sent as the string yes or no rather than as a JSON boolean.
            val reply = if (pending) "yes" else "no"

            return JSONObject().apply {
                putProperty("origin", origin)
                putProperty("qualification_grade", grade.trackingName)
                putProperty("pending", reply)
            }
        }

        override fun event(): Analytics.Event = Analytics.Event.INSIGHT_TOOLTIP_TAP
    }

    data class ProfileResumeUpdateTap(
        val fromJobPage: Boolean,
        val grade: QualificationGrade,
        val action: JobPrimaryAction
    ) : InsightsEvent() {

        override fun properties(): JSONObject {
            val origin = if (fromJobPage) "job_page" else "job_card"
            // Only UPDATE_PROFILE and REPLACE_RESUME map to a reply string; any other action
            // leaves reply null, and that null is what gets passed to putProperty.
            val reply = when (action) {
                JobPrimaryAction.UPDATE_PROFILE -> "update_profile"
                JobPrimaryAction.REPLACE_RESUME -> "replace_resume"
                else -> null
            }

            return JSONObject().apply {
                putProperty("origin", origin)
                putProperty("qualification_grade", grade.trackingName)
                putProperty("reply", reply)
            }
        }

        override fun event(): Analytics.Event = Analytics.Event.INSIGHT_PROFILE_UPDATE_TAP
    }
}
