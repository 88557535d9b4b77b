/*
 * A person's first and last name under the server's keys, each optional and parcelable.
 */
package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileFullName(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
) : Parcelable
