package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson fills this class from JSON keyed by the SerializedName values. Every property has a
 * default, so Gson builds it through the no-argument constructor and a key missing from the JSON
 * keeps its default. Parcelize writes every constructor property into the Parcel, so each nested
 * type (Achievement, SchoolHistory, LicenseAndCertification and the rest) is itself Parcelable.
 */
@Parcelize
data class Profile(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("is_public")
        var isPublic: Boolean = false,
        @SerializedName("achievements")
        var achievements: List<Achievement>? = null,
        @SerializedName("associations")
        var associations: List<Association>? = null,
        @SerializedName("job_history")
        var jobHistories: List<JobHistory> = emptyList(),
        @SerializedName("school_history")
        var schoolHistories: List<SchoolHistory> = emptyList(),
        @SerializedName("skills")
        var skills: List<Skill> = emptyList(),
        @SerializedName("licenses_and_certifications")
        var licensesAndCertifications: List<LicenseAndCertification> = emptyList(),
        @SerializedName("resume")
        var resume: ProfileResume? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("full_name")
        var fullName: ProfileFullName? = null,
        @SerializedName("email_address")
        var email: String? = null,
        @SerializedName("phone_number")
        var phoneNumber: String? = null,
        @SerializedName("twitter_url")
        var twitterUrl: String? = null,
        @SerializedName("linkedin_url")
        var linkedinUrl: String? = null,
        @SerializedName("facebook_url")
        var facebookUrl: String? = null,
        @SerializedName("website")
        var website: String? = null,
        @SerializedName("education")
        var education: String? = null,
        @SerializedName("avatar_url")
        var avatarUrl: String? = null,
        @SerializedName("experience")
        var experience: String? = null,
        @SerializedName("executive_summary")
        var executiveSummary: String? = null,
        @SerializedName("desired_salary")
        var desiredSalary: String? = null,
        @SerializedName("headline")
        var headline: String? = null,
        @SerializedName("objective")
        var objective: String? = null,
        @SerializedName("industry")
        var industry: String? = null,
        @SerializedName("is_veteran")
        var isVeteran: Boolean? = null,
        @SerializedName("will_relocate")
        var willRelocate: Boolean = false,
        @SerializedName("will_work_remotely")
        var willWorkRemotely: Boolean = false,
        @SerializedName("resume_searchable")
        var resumeSearchable: Boolean? = null,
        @SerializedName("location")
        var location: String? = null,
        @SerializedName("city")
        var city: String? = null,
        @SerializedName("state")
        var state: String? = null,
        @SerializedName("zip_code")
        var zipCode: String? = null,
        @SerializedName("country")
        var country: String? = null
) : Parcelable
