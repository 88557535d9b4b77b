/*
 * Lists the parse states of an upload; Gson maps each snake_case server string to its matching
 * constant.
 */
package com.valsatix.model

import com.google.gson.annotations.SerializedName

enum class UploadParseStatus {
    @SerializedName("not_started") NotStarted,
    @SerializedName("queued") Queued,
    @SerializedName("pending") Pending,
    @SerializedName("success") Success,
    @SerializedName("failed") Failed
}
