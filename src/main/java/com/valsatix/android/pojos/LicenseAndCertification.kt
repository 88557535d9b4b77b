/*
 * Holds one license or certification record, read from snake_case JSON keys by Gson and passable
 * between Android components as a Parcelable.
 */
package com.valsatix.android.pojos

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LicenseAndCertification(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("issued_date") val issueDate: String? = null,
    @SerializedName("issued_date_precision") val issueDatePrecision: DatePrecision? = null,
    @SerializedName("issuing_authority") val issuingAuthority: String? = null,
) : Parcelable {
    /**
     * True when all four text fields are null, empty or whitespace; issueDatePrecision is ignored,
     * so a record holding only a precision still counts as blank.
     */
    fun isAllNullOrBlank() = arrayOf(name, description, issueDate, issuingAuthority).all(String?::isNullOrBlank)
}
