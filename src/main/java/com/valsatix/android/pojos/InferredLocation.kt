package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

/**
 * Where the server places the device from its network address; countryCode is an ISO code such as
 * "US", or null when unknown.
 */
data class InferredLocation(
    @SerializedName("country_code")
    val countryCode: String? = null,
)
