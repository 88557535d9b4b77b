package com.valsatix.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

/**
 * Parcelize generates parcel code from the constructor, so every constructor property is
 * parcelled; endDate stays null while current is a job.
 */
@Parcelize
data class JobHistory(
        @SerializedName("current")
        var current: Boolean,
        @SerializedName("description")
        var description: String,
        @SerializedName("employer")
        var employer: String,
        @SerializedName("end_date")
        var endDate: String? = null,
        @SerializedName("position")
        var position: String,
        @SerializedName("start_date")
        var startDate: String
) : Parcelable
