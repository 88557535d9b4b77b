/*
 * Gson reads and writes each constant by its SerializedName, not by its Kotlin name.
 */
package com.valsatix.android.pojos

import com.google.gson.annotations.SerializedName

/**
 * How much of a date the user gave: the year only, or the year and the month.
 */
enum class DatePrecision {
    @SerializedName("year")
    YEAR,
    @SerializedName("year_month")
    YEAR_MONTH,
}
