package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName

/**
 * The error body of a failed call, as the presenters and view models show it.
 */
data class ErrorResponse(
    @SerializedName(value = "error_message", alternate = ["error_msg", "message"])
    val errorMsg: String? = null,
    @SerializedName("code")
    val code: String? = null,
)
