package com.valsatix.android.repository.response.jobsapp

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Job

/**
 * One section of a job list from the backend: orthogonal sections show as carousels, the other
 * down the screen; continueFrom, when set, fetches the section's next page.
 */
data class JobsResponseSection(
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("orthogonal") val orthogonal: Boolean = false,
    @SerializedName("jobs") val jobs: List<Job> = emptyList(),
    @SerializedName("continue_from") val continueFrom: String? = null,
)
