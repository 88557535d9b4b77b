package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The signed-in user as the server knows them, stored after sign-in.
 */
@Parcelize
data class Contact(
    @SerializedName("contact_id")
    val contactId: String? = null,
    @SerializedName("email_address")
    val emailAddress: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("resume")
    val resume: Resume? = null,
) : Parcelable
