/*
 * A referring job's title, skills and lvk, read by Gson under matching keys; skills defaults to
 * empty.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ReferringJob(

    @SerializedName("title")
    val title: String,

    @SerializedName("skills")
    val skills: List<String> = emptyList(),

    @SerializedName("lvk")
    val lvk: String,
)
