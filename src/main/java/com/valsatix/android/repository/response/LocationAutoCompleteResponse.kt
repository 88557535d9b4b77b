package com.valsatix.android.repository.response

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.LocationAutoComplete

/**
 * The locations matching a typed prefix, best first.
 */
data class LocationAutoCompleteResponse(
    @SerializedName("completions")
    val completions: List<LocationAutoComplete> = emptyList(),
)
