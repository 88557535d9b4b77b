package com.valsatix.android.pojos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

class ProfessionalReference(
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("endorsement")
    var endorsement: String? = null,
    @SerializedName("professional_reference_id")
    var id: String? = null,
    @SerializedName("reference_email_address")
    var email: String? = null,
    @SerializedName("reference_employer")
    var employer: String? = null,
    @SerializedName("reference_for_full_name")
    var referenceFullName: String? = null,
    @SerializedName("reference_full_name")
    var fullName: String? = null,
    @SerializedName("reference_jobseeker_relationship")
    var jobSeekerRelationship: String? = null,
    @SerializedName("reference_title")
    var title: String? = null,
    @SerializedName("state")
    var state: String? = null
) : Parcelable {

    /**
     * Fields are read back positionally, so these eleven reads must stay in the same order as the
     * writes in writeToParcel; reordering either side silently swaps values between fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    /**
     * Writes every field in constructor order; adding a property means adding a matching write
     * here and a read in the Parcel constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(createTime)
        dest.writeString(endorsement)
        dest.writeString(id)
        dest.writeString(email)
        dest.writeString(employer)
        dest.writeString(referenceFullName)
        dest.writeString(fullName)
        dest.writeString(jobSeekerRelationship)
        dest.writeString(title)
        dest.writeString(state)
    }

    /** A reference's review state, under the name the server gives it. */
    enum class Status(private val serverName: String) {
        APPROVED("approved"),
        UNREVIEWED("unreviewed"),
        REJECTED("rejected");

        fun value(): String = serverName
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable contract looks
         * up by reflection when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProfessionalReference> = object : Parcelable.Creator<ProfessionalReference> {
            override fun createFromParcel(source: Parcel): ProfessionalReference = ProfessionalReference(source)
            override fun newArray(size: Int): Array<ProfessionalReference?> = arrayOfNulls(size)
        }
    }
}
