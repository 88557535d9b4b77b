/*
 * Named association that Gson fills from JSON and Parcelize makes parcelable.
 */
package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class Association(
    @SerializedName("name") var name: String) : Parcelable
