/*
 * Describes one job listing as Gson decodes it from JSON. Each constructor property is filled from
 * the key named in its SerializedName annotation, so Kotlin property names can differ from the
 * wire names. IntlJobDetailsResponse holds one of these under its job key.
 */
package com.valsatix.android.international.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * The JSON key salary is stored in compensationInfo, and salary_min and salary_max arrive as
 * strings rather than numbers. The shortDescription key is matched exactly as written, unlike the
 * other snake_case keys. Only id, featured and urgent have defaults, which apply when Kotlin code
 * calls this constructor directly.
 */
data class IntlJobDetails(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("reference") val reference: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("job_type") val jobType: String?,
    @SerializedName("title") val title: String,
    @SerializedName("long_title") val longTitle: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("company") val company: String,
    @SerializedName("company_url") val companyUrl: String?,
    @SerializedName("location") val location: String,
    @SerializedName("apply_email") val applyEmail: String?,
    @SerializedName("apply_url") val applyUrl: String?,
    @SerializedName("shortDescription") val shortDescription: String,
    @SerializedName("description") val description: String,
    @SerializedName("how_to_apply") val howToApply: String?,
    @SerializedName("salary") val compensationInfo: String?,
    @SerializedName("salary_min") val salaryMin: String?,
    @SerializedName("salary_max") val salaryMax: String?,
    @SerializedName("salary_currency") val salaryCurrency: String?,
    @SerializedName("salary_timeframe") val salaryTimeframe: String?,
    @SerializedName("created_at") val createdAt: DateTime?,
    @SerializedName("updated_at") val updatedAt: DateTime?,
    @SerializedName("expiration_date") val expirationDate: DateTime?,
    @SerializedName("source_name") val sourceName: String?,
    @SerializedName("featured") val featured: Boolean = false,
    @SerializedName("urgent") val urgent: Boolean = false,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: String?,
)
