package com.valsatix.android.networking

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed backend call (title, detail and status code).
 */
data class ErrorResponse(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("code")
    val code: Int = 0,
)
