/*
 * Maps snake_case JSON keys to a saved job's listing key, title and organisation name, and is
 * Parcelable so it can travel in Bundles.
 */
package com.valsatix.android.pojos.checkin.savedjob

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SavedJob(
    @SerializedName("listing_key")
    val listingKey: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("org_name")
    val orgName: String,
) : Parcelable
