/*
 * Response bodies for privacy requests, for both the status and the download.
 */
package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName

/**
 * Where a privacy request stands, as the backend answers: "none" (none made), "pending" (being
 * prepared or carried out) or, for a data request, "ready" (a download until the expiration).
 */
class PrivacyRequestStatusResponse : BaseResponse() {

    /**
     * Kept as the backend's raw text, so callers compare it to those words.
     */
    @SerializedName("status")
    val status: String? = null

    /**
     * Both expiration parts stay as the backend's text, unparsed.
     */
    @SerializedName("expiration_date")
    val expirationDate: String? = null

    @SerializedName("expiration_time")
    val expirationTime: String? = null
}

/** The address of the contact's data, given for a right access code. */
class DataDownloadResponse : BaseResponse() {

    /**
     * Null when the answer has no address.
     */
    @SerializedName("url")
    val url: String? = null
}
