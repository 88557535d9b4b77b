/*
 * Holds a plan's name and summary plus an optional agreement text and expiration date read by
 * Gson, with Parcelize generating the parcel code from the constructor.
 */
package com.valsatix.model

import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Plan(
        @SerializedName("agreement_text")
        val agreementText: String? = null,
        @SerializedName("expiration_date")
        val expirationDate: String? = null,
        @SerializedName("name")
        val name: String,
        @SerializedName("summary")
        val summary: String
) : Parcelable
