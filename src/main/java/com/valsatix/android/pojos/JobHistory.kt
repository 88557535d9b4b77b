package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize generates parcel code from the constructor, so every constructor property is
 * parcelled; endDate stays null while current is a job. Gson and kotlinx (onboarding keeps its
 * state as JSON) read the same keys.
 */
@Parcelize
@Serializable
data class JobHistory(
        @SerializedName("current")
        var current: Boolean = false,
        @SerializedName("description")
        var description: String? = null,
        @SerializedName("employer")
        var employer: String? = null,
        @SerializedName("position")
        var position: String? = null,
        @SerializedName("end_date")
        @SerialName("end_date")
        var endDate: String? = null,
        @SerializedName("end_date_precision")
        @SerialName("end_date_precision")
        var endDatePrecision: DatePrecision? = null,
        @SerializedName("start_date")
        @SerialName("start_date")
        var startDate: String? = null,
        @SerializedName("start_date_precision")
        @SerialName("start_date_precision")
        var startDatePrecision: DatePrecision? = null,
        /** Left out of the profile when it is saved (the parse flow's skip-entry). */
        @kotlinx.serialization.Transient
        var skipped: Boolean = false,
        /** Added in the older parse flow's editor (not parsed from the resume). */
        @kotlinx.serialization.Transient
        var isNew: Boolean = false
) : Parcelable {
    fun isAllNullOrBlank() = arrayOf(description, employer, position, endDate, startDate).all(String?::isNullOrBlank)

    fun startDate(): YearMonthModel = YearMonthModel.parse(startDate)

    fun endDate(): YearMonthModel = YearMonthModel.parse(endDate)
}
