/*
 * Describes a job-market summary decoded from snake_case JSON, which both Gson and
 * kotlinx.serialization can read.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations give each property the same key, so either library maps the same JSON; with no
 * defaults, kotlinx decoding fails when any key is missing.
 */
@Serializable
data class MarketInsights(

    @SerializedName("job_title")
    @SerialName("job_title")
    val jobTitle: String,

    @SerializedName("job_location")
    @SerialName("job_location")
    val jobLocation: String,

    @SerializedName("job_count")
    @SerialName("job_count")
    val jobCount: Int,

    @SerializedName("company_count")
    @SerialName("company_count")
    val companyCount: Int,

    @SerializedName("remote_count")
    @SerialName("remote_count")
    val remoteCount: Int,

    @SerializedName("pay_percent")
    @SerialName("pay_percent")
    val payPercent: Int,

    @SerializedName("max_salary")
    @SerialName("max_salary")
    val maxSalary: Int,

    @SerializedName("min_salary")
    @SerialName("min_salary")
    val minSalary: Int,

    )
