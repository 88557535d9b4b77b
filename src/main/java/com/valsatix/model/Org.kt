package com.valsatix.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The employer organization a session belongs to.
 */
@Parcelize
data class Org(
    @SerializedName("org_id") val orgId: String? = null,
    @SerializedName("name") val name: String? = null,
) : Parcelable
