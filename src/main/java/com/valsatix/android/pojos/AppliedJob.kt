/*
 * Holds one job-application record whose snake_case JSON keys are mapped onto Kotlin properties by
 * Gson's SerializedName, while Parcelize generates the Parcelable code so an instance can travel
 * in an Android Bundle or Intent; it is also Serializable.
 */
package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * Every parameter has a default, so a key missing from the JSON leaves its string null and its
 * flag false.
 */
@Parcelize
data class AppliedJob(
    @SerializedName("job_id") val jobId: String? = null,
    @SerializedName("is_hidden") val isHidden: Boolean = false,
    @SerializedName("created_via_mobile") val createdViaMobile: Boolean = false,
    @SerializedName("create_time") val createTime: String? = null,
    @SerializedName("resume_upload_id") val resumeUploadId: String? = null,
    @SerializedName("is_complete") val isComplete: Boolean = false,
    @SerializedName("has_cover_letter") val hasCoverLetter: Boolean = false,
    @SerializedName("response_email_sent") val responseEmailSent: Boolean = false,
    @SerializedName("contact_id") val contactId: String? = null,
    @SerializedName("response_id") val responseId: String? = null,
    @SerializedName("viewed_date") val viewedDate: String? = null,
    @SerializedName("screening_questions_uri") val screeningQuestionsUri: String? = null
) : Parcelable, Serializable
