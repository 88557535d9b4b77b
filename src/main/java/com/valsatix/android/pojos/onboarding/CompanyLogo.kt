package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * The logo of a calibration job's company; a null url shows the placeholder.
 */
@Serializable
data class CompanyLogo(
    @SerializedName("url")
    val url: String? = null,
)
