package com.valsatix.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProfileAchievement(): Parcelable {
    @SerializedName("name")
    var name: String? = null

    /**
     * Reads must mirror writeToParcel; a null name round-trips as null.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Parcelable requires, so no JvmField
     * is needed here.
     */
    companion object CREATOR : Parcelable.Creator<ProfileAchievement> {
        override fun createFromParcel(parcel: Parcel): ProfileAchievement {
            return ProfileAchievement(parcel)
        }

        override fun newArray(size: Int): Array<ProfileAchievement?> {
            return arrayOfNulls(size)
        }
    }
}
