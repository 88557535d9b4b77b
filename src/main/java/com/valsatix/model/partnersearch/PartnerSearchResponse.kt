/*
 * Carries a partner search reply, filled by Gson from the JSON keys named in each annotation.
 */
package com.valsatix.model.partnersearch

import com.google.gson.annotations.SerializedName

data class PartnerSearchResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("jobs")
    val jobs: List<PartnerJob>,

    @SerializedName("total_jobs")
    val totalJobs: Int
)
