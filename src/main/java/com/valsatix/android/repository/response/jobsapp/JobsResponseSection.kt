package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Job

/**
 * One section of the suggested jobs: orthogonal sections show as a carousel; a token pages on.
 */
data class JobsResponseSection(
    @SerializedName("unique_id") val uniqueId: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("orthogonal") val orthogonal: Boolean = false,
    @SerializedName("jobs") val jobs: List<Job> = emptyList(),
    @SerializedName("token") val token: String? = null,
)
