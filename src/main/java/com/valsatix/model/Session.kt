/*
 * Carries a server session as Gson-mapped, parcelable data, with an extension property that
 * derives whether the session is active.
 */
package com.valsatix.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Session(
    @SerializedName("session_id") val sessionId: String,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("org_id") val orgId: String? = null,
    @SerializedName("org") val org: Org? = null,
) : Parcelable

/**
 * Active only when userId is non-null; orgId and org play no part.
 */
val Session.isActive: Boolean
    get() = userId != null
