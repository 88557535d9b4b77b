/*
 * Gson request body for a listing key and placement; placement is written as placement_base_name.
 */
package com.valsatix.android.pojos.checkin.savedjob

import com.google.gson.annotations.SerializedName

data class ListingRequestBody (
    @SerializedName("listing_key")
    val listingKey: String,
    @SerializedName("placement_base_name")
    val placement: String
)
