package com.valsatix.android.pojos.checkin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A check-in's outcome together with the token the check-in was opened with.
 */
@Parcelize
data class ResolutionInfo(
    @SerializedName("resolution_token")
    val resolutionToken: String,
    @SerializedName("resolution")
    val resolution: Resolution,
) : Parcelable
