/*
 * Holds a server achievement with an optional name and parcels it by hand. writeToParcel writes
 * the single string, and the Parcel constructor reads it back in the same order.
 */
package com.valsatix.android.pojos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Achievement(
    @SerializedName("name")
    var name: String? = null
) : Parcelable {

    /**
     * Reads must mirror writeToParcel; a null name round-trips as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    /**
     * Nothing here holds a file descriptor, so no special content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static field Parcelable requires, so no JvmField
     * is needed here.
     */
    companion object CREATOR : Parcelable.Creator<Achievement> {
        override fun createFromParcel(parcel: Parcel): Achievement {
            return Achievement(parcel)
        }

        /**
         * Returns an array of nulls that the framework fills while unparceling.
         */
        override fun newArray(size: Int): Array<Achievement?> {
            return arrayOfNulls(size)
        }
    }
}
