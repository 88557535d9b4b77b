package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

/**
 * One entry of the degree_type.json asset: the degree's display name and the type the server
 * files it under.
 */
data class DegreeType(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String? = null,
)
