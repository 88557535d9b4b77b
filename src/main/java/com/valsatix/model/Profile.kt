package com.valsatix.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Gson fills this class from JSON keyed by the SerializedName values. There is no no-argument
 * constructor, so Gson skips the Kotlin default values. A key missing from the JSON leaves its
 * property null, even for non-null types such as emailAddress, id, uploadParseStatus and the lists
 * that default to emptyList. Parcelize writes every constructor property into the Parcel. Each
 * nested type (ProfileAchievement, SchoolHistory, Certification and the rest) must therefore
 * itself be Parcelable or otherwise writable.
 */
@Parcelize
data class Profile(
        @SerializedName("rdb_opt_in")
        var rdbOptIn: Boolean,
        @SerializedName("mobile")
        var mobilePhone: String? = null,
        @SerializedName("twitter_url")
        var twitterUrl: String? = null,
        @SerializedName("achievements")
        var achievements: MutableList<ProfileAchievement>? = mutableListOf(),
        @SerializedName("education")
        var education: String? = null,
        @SerializedName("avatar_url")
        var avatarUrl: String? = null,
        @SerializedName("school_history")
        var schoolHistory: List<SchoolHistory> = emptyList(),
        @SerializedName("experience")
        var experience: String? = null,
        @SerializedName("zip_code")
        var zipCode: String? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("resume")
        var resume: ProfileResume? = null,
        @SerializedName("linkedin_url")
        var linkedinUrl: String? = null,
        @SerializedName("licenses_and_certifications")
        var certifications: List<Certification> = emptyList(),
        @SerializedName("executive_summary")
        var executiveSummary: String? = null,
        @SerializedName("desired_salary")
        var desiredSalary: String? = null,
        @SerializedName("email_address")
        var emailAddress: String,
        @SerializedName("associations")
        var associations: List<Association> = emptyList(),
        @SerializedName("job_history")
        var jobHistory: List<JobHistory> = emptyList(),
        @SerializedName("headline")
        var headline: String? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("facebook_url")
        var facebookUrl: String? = null,
        @SerializedName("country")
        var country: String? = null,
        @SerializedName("objective")
        var objective: String? = null,
        @SerializedName("phone_number")
        var phoneNumber: String? = null,
        @SerializedName("id")
        var id: String,
        @SerializedName("upload_parse_status")
        var uploadParseStatus: UploadParseStatus,
        @SerializedName("industry")
        var industry: String? = null
) : Parcelable
