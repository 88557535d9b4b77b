/*
 * Holds one user record, read from snake_case JSON keys through Gson and passable between Android
 * components as a Parcelable.
 */
package com.valsatix.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Name, title, email and phone default to null; both ids and both flags must be given.
 */
@Parcelize
data class User(
    @SerializedName("user_id") val userId: String,
    @SerializedName("org_id") val orgId: String,
    @SerializedName("name") val name: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("email_address") val emailAddress: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("has_accepted_latest_tos") val hasAcceptedLatestTos: Boolean,
    @SerializedName("notify_on_candidate_received") val notifyOnCandidateReceived: Boolean
) : Parcelable
