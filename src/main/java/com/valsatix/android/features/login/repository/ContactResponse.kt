package com.valsatix.android.features.login.repository

import com.google.gson.annotations.SerializedName
import com.valsatix.android.pojos.Contact
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the contact endpoints answer: the signed-in contact, and whether it was created by this call.
 */
@Parcelize
data class ContactResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("error_message")
    val errorMessage: String? = null,
    @SerializedName("contact")
    val contact: Contact? = null,
    @SerializedName("isNew")
    val isNew: Boolean = false,
) : Parcelable
