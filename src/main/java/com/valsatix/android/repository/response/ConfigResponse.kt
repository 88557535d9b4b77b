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
}
