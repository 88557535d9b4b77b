package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.PossibleReportReason

/**
 * The remote config the app fetches at start-up.
 */
class ConfigResponse : BaseResponse() {

    /** The reasons a user can pick when reporting a job. */
    @SerializedName("possible_report_reasons")
    val possibleReportReasons: List<PossibleReportReason>? = null

    /** Whether the main screen shows the notification center tab. */
    @SerializedName("notification_center_enabled")
    val isNotificationCenterEnabled: Boolean = false

    /** Whether this app version must be updated before the app can be used. */
    @SerializedName("force_update")
    val isForcingUpdate: Boolean = false
}
