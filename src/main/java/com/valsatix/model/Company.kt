/*
 * Company record read from JSON by Gson, which maps the snake_case keys to fields, and passed
 * between Android components as a Parcelable.
 */
package com.valsatix.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so absent string keys stay empty and absent optional ones stay
 * null.
 */
@Parcelize
data class Company(
    @SerializedName("encrypted_id") val encryptedId: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("url") val url: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null
) : Parcelable
