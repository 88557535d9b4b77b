package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

/**
 * A reason a job can be reported for, from the remote config; reasons with a lower priority are
 * offered first, and detailsRequired makes the user describe the problem.
 */
data class PossibleReportReason(
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("priority")
    val priority: Int = 0,
    @SerializedName("details_required")
    val detailsRequired: Boolean = false,
)
