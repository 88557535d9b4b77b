/*
 * Gson model of a suggested-jobs answer: required sections plus an optional feedback token.
 */
package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName

data class SuggestedJobsResponse(
    @SerializedName("feedback_token") val feedbackToken: String? = null,
    @SerializedName("sections") val sections: List<JobsResponseSection>,
)
