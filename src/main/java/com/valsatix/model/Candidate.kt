/*
 * Holds one job applicant's record as read from JSON and passed between Android components. Gson
 * fills each property from the snake_case key named in its annotation, and Parcelize lets the
 * whole object travel in a Bundle or Intent. Because every constructor parameter has a default,
 * Kotlin also generates a no-argument constructor. Gson can use that constructor, so a key missing
 * from the JSON keeps the default shown here rather than being left null or zero.
 */
package com.valsatix.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Answer
import com.valsatix.android.pojos.ProfessionalReference
import com.valsatix.android.pojos.Profile
import com.valsatix.model.constant.CandidateStatus
import com.valsatix.model.constant.Rating
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates writeToParcel and CREATOR from the primary constructor's properties, so a
 * new field added here is parcelled without extra code. firstReferences has no SerializedName, so
 * Gson reads and writes it under its own name. answers and firstReferences are var, so their lists
 * can be replaced after parsing. The data class equals, hashCode and copy include both of these
 * fields along with all the others.
 */
@Parcelize
data class Candidate (
    @SerializedName("candidate_id")
    val candidateId: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("job_id")
    val jobId: String = "",
    @SerializedName("job_title")
    val jobTitle: String = "",
    @SerializedName("job_location")
    val jobLocation: String = "",
    @SerializedName("rating")
    val rating: Rating = Rating.NONE,
    @SerializedName("resume_url")
    val resumeUrl: String? = null,
    @SerializedName("resume_filename")
    val resumeFilename: String? = null,
    @SerializedName("resume_timestamp")
    val resumeUploadedTimeStamp: String? = null,
    @SerializedName("applied_time")
    val appliedTime: String = "",
    @SerializedName("summary")
    val summary: String? = null,
    @SerializedName("photo_url")
    val photoUrl: String? = null,
    @SerializedName("status")
    val status: CandidateStatus = CandidateStatus.NO_STATUS,
    @SerializedName("initials")
    val initials: String = "",
    @SerializedName("initials_background_color")
    val initialsBackgroundColor: String = "FFFFFF",
    @SerializedName("great_match")
    val greatMatch: Boolean = false,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("email_address")
    val emailAddress: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("education")
    val education: Education? = Education.NONE,
    @SerializedName("experience")
    val experience: Experience? = Experience.NONE,
    @SerializedName("headline")
    val headline: String? = null,
    @SerializedName("industry")
    val industry: String? = null,
    @SerializedName("linkedin_url")
    val linkedinUrl: String? = null,
    @SerializedName("will_relocate")
    val willRelocate: Boolean? = null,
    @SerializedName("viewed")
    val viewed: Boolean = false,
    @SerializedName("answers")
    var answers: List<Answer>? = emptyList(),
    var firstReferences: List<ProfessionalReference>? = mutableListOf(),
    @SerializedName("profile")
    val profile: Profile? = null,
    @SerializedName("source")
    val source: String = "",
    @SerializedName("twitter_url")
    val twitterUrl: String? = null,
    @SerializedName("apply_method")
    val applyMethod: String? = null,
    @SerializedName("in_progress")
    val inProgress: Boolean = false,
    @SerializedName("facebook_url")
    val facebookUrl: String? = null,
    @SerializedName("complete")
    val complete: Boolean = false
): Parcelable
