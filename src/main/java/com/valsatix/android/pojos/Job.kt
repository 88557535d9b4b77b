/*
 * Holds one job listing from the server and derives what the screens show from it. Flags such as
 * applied, viewed and positionClosed combine into states like isNew, incomplete and
 * quickApplyEligible, which UiJobKt's action choice reads. Display helpers turn the raw pay,
 * location, employment type, benefits and enhancements into text, or into null, so a screen can
 * hide a part the job lacks. The computed properties are marked IgnoredOnParcel and are recomputed
 * from the parceled constructor fields.
 */
package com.valsatix.android.pojos

import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valsatix.android.R
import com.valsatix.android.core.wrapper.ImageWrapper
import com.valsatix.android.core.wrapper.StringWrapper
import com.valsatix.model.Company
import com.valsatix.model.JobEnhancement
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A job listing as the server sends it in job lists and job details. Every field has a default,
 * so Gson builds it through the no-argument constructor and a missing key keeps its default.
 */
@Parcelize
data class Job(
    @SerializedName("listing_key")
    val listingKey: String = "",
    @SerializedName("listing_version_key")
    val listingVersionKey: String = "",
    @SerializedName("job_id")
    val jobId: String? = null,
    @SerializedName("job_id_md5")
    val jobIdMd5: String? = null,
    @SerializedName("encrypted_id")
    val encryptedId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("job_description")
    val jobDescription: String? = null,
    @SerializedName("hiring_company")
    val hiringCompany: Company? = null,
    @SerializedName("job_location")
    val jobLocation: String? = null,
    @SerializedName("job_city")
    val jobCity: String? = null,
    @SerializedName("job_state")
    val jobState: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("buyer_type")
    val buyerType: String? = null,
    @SerializedName("placement_id")
    val placementId: String? = null,
    @SerializedName("is_zr_job")
    val isZrJob: Boolean = false,
    @SerializedName("is_new")
    val newListing: Boolean = false,
    @SerializedName("applied")
    val applied: Boolean = false,
    @SerializedName("saved")
    val saved: Boolean = false,
    @SerializedName("viewed")
    val viewed: Boolean = false,
    @SerializedName("position_closed")
    val positionClosed: Boolean = false,
    @SerializedName("quick_apply")
    val quickApply: Boolean = false,
    @SerializedName("requires_profile_location")
    val requiresProfileLocation: Boolean = false,
    @SerializedName("has_interview")
    val hasInterview: Boolean = false,
    @SerializedName("screening_questions_uri")
    val screeningQuestionsUri: String? = null,
    @SerializedName("one_tap_apply_tracking_uri")
    val oneTapApplyTrackingUri: String? = null,
    @SerializedName("intent_to_apply_tracking_uri")
    val intentToApplyTrackingUri: String? = null,
    @SerializedName("compensation")
    val compensation: String? = null,
    @SerializedName("compensation_interval")
    val compensationInterval: String? = null,
    @SerializedName("compensation_is_estimate")
    val compensationIsEstimate: Boolean = false,
    @SerializedName("employment_type")
    val employmentType: EmploymentType? = null,
    @SerializedName("benefits_perks")
    val benefitsPerks: BenefitsAndPerks = BenefitsAndPerks(),
    @SerializedName("enhancements")
    val enhancements: List<JobEnhancement>? = null,
    @SerializedName("response")
    val response: AppliedJob? = null,
    // Set while a save or unsave of this job is on its way; never sent by the server.
    val saveInProgress: Boolean = false,
) : Parcelable {

    /**
     * True once the employer has opened the application.
     */
    @IgnoredOnParcel
    val applicationViewed: Boolean
        get() = applied && response?.viewedDate != null

    /**
     * The company logo, or the placeholder when there is none.
     */
    @IgnoredOnParcel
    val companyLogoWrapper: ImageWrapper
        get() = ImageWrapper.Url(hiringCompany?.logoUrl, R.drawable.company_no_logo)

    /**
     * Underscores become hyphens and the first letter is capitalized, so FULL_TIME reads
     * "Full-time"; null when the job names no employment type.
     */
    @IgnoredOnParcel
    val displayEmploymentType: String?
        get() = employmentType?.name?.lowercase(Locale.ROOT)?.replace('_', '-')
            ?.replaceFirstChar { it.titlecase(Locale.ROOT) }

    /**
     * An application was started but not finished.
     */
    fun incomplete(): Boolean = applied && response?.isComplete == false

    // A listing stops counting as new once the user has viewed or applied to it: newListing true
    // with viewed true gives false.
    fun isNew(): Boolean = newListing && !viewed && !applied

    /**
     * One-tap apply from the app is offered only while the position is open and not applied to.
     */
    fun quickApplyEligible(): Boolean = quickApply && !positionClosed && !applied

    // Uses the same blank test as displayCompensation, so this is true exactly when that method
    // returns non-null.
    fun hasCompensation(): Boolean = !compensation.isNullOrBlank()

    /**
     * The pay text, with its interval ("$20 per hour") when showInterval is set and the interval is
     * known; null when the job has no pay.
     */
    fun displayCompensation(context: Context, showInterval: Boolean = false): String? {
        // Blank pay counts as none, so a compensation of "  " returns null just like a missing
        // one.
        val pay = compensation?.takeIf { it.isNotBlank() } ?: return null
        // A blank or missing interval falls back to the bare pay even when showInterval is set.
        return if (showInterval && !compensationInterval.isNullOrBlank()) {
            // The pay is passed as the first format argument and the interval as the second.
            context.getString(R.string.job_compensation_with_interval, pay, compensationInterval)
        } else {
            pay
        }
    }

    /**
     * The benefits as one line ("Health, Dental"), or null when there are none.
     */
    fun benefits(): String? = benefitsPerks.toString().ifEmpty { null }

    // Wrapped as plain text for the screen; a missing or blank location gives null rather than an
    // empty wrapper.
    fun displayLocation(): StringWrapper? = jobLocation?.takeIf { it.isNotBlank() }?.let { StringWrapper.Plain(it) }

    /**
     * Only enhancements with a title are shown; null when none is left.
     */
    fun displayEnhancements(): List<JobEnhancement>? =
        enhancements?.filter { !it.title.isNullOrEmpty() }?.takeIf { it.isNotEmpty() }
}
