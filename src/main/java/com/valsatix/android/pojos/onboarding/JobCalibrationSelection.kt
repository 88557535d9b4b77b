/*
 * Holds one job calibration selection as a JSON record that Gson and kotlinx.serialization both
 * read and write with the same snake_case keys.
 */
package com.valsatix.android.pojos.onboarding

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobCalibrationSelection(
    @SerialName("listing_key")
    @SerializedName("listing_key")
    val listingKey: String,
    @SerialName("listing_version_key")
    @SerializedName("listing_version_key")
    val listingVersionKey: String,
    @SerialName("encrypted_quiz_id")
    @SerializedName("encrypted_quiz_id")
    val encryptedId: String,
    @SerialName("result")
    @SerializedName("result")
    val calibrationResult: CalibrationResult,
    @SerializedName("title")
    val title: String?,
    @SerialName("position_on_page")
    @SerializedName("position_on_page")
    val positionOnPage: Int,
    @SerialName("page_number")
    @SerializedName("page_number")
    val pageNumber: Int?
)
