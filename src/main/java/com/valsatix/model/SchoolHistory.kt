package com.valsatix.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SchoolHistory(
    @SerializedName("description")
    var description: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null,

    @SerializedName("major")
    var major: String? = null,

    @SerializedName("name")
    var degree: String? = null,

    @SerializedName("school")
    var school: String? = null,

    @SerializedName("start_date")
    var startDate: String? = null,

    @SerializedName("type")
    var type: String? = null
) : Parcelable {

    /**
     * Reads the seven fields in the exact order writeToParcel writes them; reordering either side
     * without the other silently shifts values between fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nulls are written as null strings and read back as null, so unset fields survive a round
     * trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(endDate)
        parcel.writeString(major)
        parcel.writeString(degree)
        parcel.writeString(school)
        parcel.writeString(startDate)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SchoolHistory(description=$description,endDate=$endDate,major=$major,name=$degree,school=$school,startDate=$startDate,type=$type)"
    }

    companion object CREATOR : Parcelable.Creator<SchoolHistory> {
        override fun createFromParcel(parcel: Parcel): SchoolHistory {
            return SchoolHistory(parcel)
        }

        override fun newArray(size: Int): Array<SchoolHistory?> {
            return arrayOfNulls(size)
        }
    }
}
