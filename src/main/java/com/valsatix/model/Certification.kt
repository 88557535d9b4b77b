/*
 * Certification record that Gson fills from JSON and Parcelize makes parcelable. Only name is
 * non-nullable; the other fields default to null.
 */
package com.valsatix.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class Certification(
    @SerializedName("description") var description: String? = null,
    @SerializedName("issued_date") var issuedDate: String? = null,
    @SerializedName("issuing_authority") var issuingAuthority: String? = null,
    @SerializedName("name") var name: String) : Parcelable
