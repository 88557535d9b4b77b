/*
 * Holds a user's onboarding job preferences as one immutable value that both kotlinx.serialization
 * and Gson map to the same snake_case JSON keys.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Preferences(
    @SerialName("job_title") @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerialName("location_types") @SerializedName("location_types") val locationTypes: List<LocationType> = emptyList(),
    @SerialName("pay_expectation") @SerializedName("pay_expectation") val payExpectation: Int? = null,
    @SerializedName("skills") val skills: List<String> = emptyList(),
    @SerializedName("industries") val industries: List<String> = emptyList(),
    @SerialName("employment_types") @SerializedName("employment_types") val employmentTypes: List<EmploymentType> = emptyList(),
    @SerialName("other_employment_type") @SerializedName("other_employment_type") val otherEmploymentType: String? = null,
    @SerialName("salary_data") @SerializedName("salary_data") val salaryData: SalaryData? = null,
    @SerialName("calibration_jobs_found") @SerializedName("calibration_jobs_found") val calibrationJobsFound: Boolean? = null,
)
