/*
 * Lists job posting states, which Gson reads and writes as lowercase strings.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class JobStatus {
    @SerializedName("active")
    ACTIVE,
    @SerializedName("closed")
    CLOSED,
    @SerializedName("draft")
    DRAFT
}
