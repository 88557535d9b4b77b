package com.valsatix.android.pojos.checkin.profileInfo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The profile fields a check-in asks the user to confirm before applying.
 */
@Parcelize
data class ProfileInfo(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
) : Parcelable
