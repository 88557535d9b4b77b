/*
 * Holds one job listing used in onboarding calibration, decoded from JSON through either Gson or
 * kotlinx.serialization, with both annotation sets naming the same snake_case keys. Every field is
 * nullable or defaulted, so missing keys decode without error. The computed properties turn the
 * raw fields into display text and are recomputed on each access. Each of them returns null when
 * its inputs are absent.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.android.utils.CurrencyFormatter
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CalibrationJob(
    @SerializedName("job_city")
    @SerialName("job_city")
    val city: String? = null,

    @SerializedName("job_state")
    @SerialName("job_state")
    val state: String? = null,

    @SerializedName("listing_key")
    @SerialName("listing_key")
    val listingKey: String? = null,

    @SerializedName("listing_version_key")
    @SerialName("listing_version_key")
    val listingVersionKey: String? = null,

    @SerializedName("org_name")
    @SerialName("org_name")
    val orgName: String? = null,

    @SerializedName("is_wfh")
    @SerialName("is_wfh")
    val isWfh: Boolean? = null,

    @SerializedName("encrypted_quiz_id")
    @SerialName("encrypted_quiz_id")
    val encryptedId: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("salary_min")
    @SerialName("salary_min")
    val minSalary: Float? = null,

    @SerializedName("salary_max")
    @SerialName("salary_max")
    val maxSalary: Float? = null,

    @SerializedName("salary_interval")
    @SerialName("salary_interval")
    val salaryInterval: String? = null,

    @SerializedName("employment_type")
    @SerialName("employment_type")
    val employmentType: String? = null,

    @SerializedName("benefits_perks")
    @SerialName("benefits_perks")
    val benefitsAndPerks: Map<String, Int> = emptyMap(),

    @SerializedName("company_logo")
    @SerialName("company_logo")
    val companyLogo: CompanyLogo? = null
) {
    // Benefit keys joined into one readable, capitalized line
    val combinedBenefits: String?
        get() = if (benefitsAndPerks.isNotEmpty()) {
            // Only the first character of the whole joined line is capitalized, so keys
            // dental_plan and gym give "Dental plan, gym"; the map's Int values are ignored.
            benefitsAndPerks.keys.joinToString(", ")
                .replace('_', ' ')
                .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
        } else {
            // An empty map yields null rather than an empty string.
            null
        }

    /**
     * A wrapper is returned even when the logo or its url is null, carrying the no-logo drawable
     * alongside.
     */
    fun getCompanyLogoWrapper(): ImageWrapper =
        ImageWrapper.Url(companyLogo?.url, R.drawable.company_no_logo)

    /**
     * For example, full_time becomes full-time and then Full-time.
     */
    val formattedEmploymentType: String?
        get() = employmentType?.replace('_', '-')
            ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }

    val formattedLocation: StringWrapper? get() =
        if (city != null && state != null) {
            // The resource string receives city first and state second.
            StringWrapper.Resource(R.string.onboarding_job_calibration_location, city, state)
        } else if (city != null) {
            StringWrapper.Plain(city)
        } else {
            // If neither city nor state is set, the result is null.
            state?.let { StringWrapper.Plain(it) }
        }

    val salaryRange: StringWrapper? get() =
        if (minSalary != null && maxSalary != null) {
            // Both bounds must be present; each is divided by 1000 first, so 45000 reaches
            // CurrencyFormatter as "45.0".
            StringWrapper.Resource(
                R.string.onboarding_job_calibration_salary_range,
                CurrencyFormatter.format((minSalary / 1000F).toString()),
                CurrencyFormatter.format((maxSalary / 1000F).toString())
            )
        } else {
            null
        }

    /**
     * A null isWfh maps to no label.
     */
    val workplaceTypeResId: Int? get() =
        when (isWfh) {
            true  -> R.string.onboarding_workplace_type_remote
            false -> R.string.onboarding_workplace_type_in_person
            else  -> null
        }
}
