/*
 * Holds the onboarding answers and context as one immutable value that can be read from and
 * written to JSON by both kotlinx.serialization and Gson, because every property carries the same
 * key under both libraries' annotations. Every property has a default, so an input that leaves out
 * any key still decodes, to null or an empty list. Updates are made by copying the value with some
 * fields changed.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.JobHistory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two annotations on each property must name the same key, or the two libraries will read and
 * write different JSON for the same field. Nullable scalars use null to mean not yet answered.
 * Lists default to empty, so callers can loop over them without null checks, but an empty list
 * cannot be told apart from a missing one. Output differs between the libraries: with default
 * settings, State(jobTitle = "Nurse") encodes under kotlinx.serialization as
 * {"job_title":"Nurse"}, since it skips values equal to their defaults. Gson skips the nulls but
 * still writes every empty list, such as "skills":[].
 */
@Serializable
data class State(
    @SerialName("urgency")
    @SerializedName("urgency")
    val urgency: Urgency? = null,

    @SerialName("title_specificity")
    @SerializedName("title_specificity")
    val titleSpecificity: Boolean? = null,

    @SerialName("job_title")
    @SerializedName("job_title")
    val jobTitle: String? = null,

    @SerialName("location")
    @SerializedName("location")
    val location: String? = null,

    @SerialName("location_use_current")
    @SerializedName("location_use_current")
    val locationUseCurrent: Boolean? = null,

    @SerialName("location_types")
    @SerializedName("location_types")
    val locationTypes: List<LocationType> = emptyList(),

    @SerialName("invite_to_apply")
    @SerializedName("invite_to_apply")
    val inviteToApply: Boolean? = null,

    @SerialName("pay_expectation")
    @SerializedName("pay_expectation")
    val payExpectation: Int? = null,

    @SerialName("skills")
    @SerializedName("skills")
    val skills: List<String> = emptyList(),

    @SerialName("job_calibration_selections")
    @SerializedName("job_calibration_selections")
    val jobCalibrationSelections: List<JobCalibrationSelection> = emptyList(),

    @SerialName("calibration_jobs")
    @SerializedName("calibration_jobs")
    val calibrationJobs: List<CalibrationJob> = emptyList(),

    @SerialName("industries")
    @SerializedName("industries")
    val industries: List<String> = emptyList(),

    @SerialName("employment_types")
    @SerializedName("employment_types")
    val employmentTypes: List<EmploymentType> = emptyList(),

    @SerialName("other_employment_type")
    @SerializedName("other_employment_type")
    val otherEmploymentType: String? = null,

    @SerialName("job_calibration_feedback")
    @SerializedName("job_calibration_feedback")
    val jobCalibrationFeedback: String? = null,

    @SerialName("job_history")
    @SerializedName("job_history")
    val jobHistories: List<JobHistory> = emptyList(),

    @SerialName("resume_or_profile")
    @SerializedName("resume_or_profile")
    val resumeOrProfile: ResumeOrProfile? = null,

    @SerialName("resume_status")
    @SerializedName("resume_status")
    val resumeStatus: ResumeStatus? = null,

    @SerialName("profile_preview_answer")
    @SerializedName("profile_preview_answer")
    val profilePreviewAnswer: ProfilePreviewAnswer? = null,

    @SerialName("salary_data")
    @SerializedName("salary_data")
    val salaryData: SalaryData? = null,

    @SerialName("remote_nationwide")
    @SerializedName("remote_nationwide")
    val remoteNationwide: Boolean? = null,

    @SerialName("country")
    @SerializedName("country")
    val country: String? = null,

    @SerialName("referring_job")
    @SerializedName("referring_job")
    val referringJob: ReferringJob? = null,

    @SerialName("return_to_screen")
    @SerializedName("return_to_screen")
    val returnToScreen: Screen? = null,

    @SerialName("preferences")
    @SerializedName("preferences")
    val preferences: Preferences? = null,

    @SerialName("market_insights")
    @SerializedName("market_insights")
    val marketInsights: MarketInsights? = null,

    // The last step's error, cleared before the state is sent back with BACK.
    @SerialName("error")
    @SerializedName("error")
    val error: String? = null,
)
