/*
 * Holds one salary estimate as a data model, with the overall, yearly, monthly, weekly and hourly
 * figures each kept as a display string and a raw Float, plus a percent-from-base string and three
 * PredictorBatchResponseItem values for location, national and IP location. The same class is
 * mapped by both Gson and kotlinx.serialization.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SalaryData(
    @SerializedName("salary")
    val salary: String? = null,
    @SerializedName("salary_raw")
    @SerialName("salary_raw")
    val rawSalary: Float? = null,
    @SerializedName("salary_year")
    @SerialName("salary_year")
    val yearlySalary: String? = null,
    @SerializedName("salary_year_raw")
    @SerialName("salary_year_raw")
    val rawYearlySalary: Float? = null,
    @SerializedName("salary_month")
    @SerialName("salary_month")
    val monthlySalary: String? = null,
    @SerializedName("salary_month_raw")
    @SerialName("salary_month_raw")
    val rawMonthlySalary: Float? = null,
    @SerializedName("salary_week")
    @SerialName("salary_week")
    val weeklySalary: String? = null,
    @SerializedName("salary_week_raw")
    @SerialName("salary_week_raw")
    val rawWeeklySalary: Float? = null,
    @SerializedName("salary_hour")
    @SerialName("salary_hour")
    val hourlySalary: String? = null,
    @SerializedName("salary_hour_raw")
    @SerialName("salary_hour_raw")
    val rawHourlySalary: Float? = null,

    @SerializedName("percent_from_base")
    @SerialName("percent_from_base")
    val percentFromBase: String? = null,

    @SerializedName("location")
    val location: PredictorBatchResponseItem? = null,

    @SerializedName("national")
    val national: PredictorBatchResponseItem? = null,

    @SerializedName("ip_location")
    @SerialName("ip_location")
    val ipLocation: PredictorBatchResponseItem? = null
)
