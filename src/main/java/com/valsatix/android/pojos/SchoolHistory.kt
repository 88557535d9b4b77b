package com.valsatix.android.pojos

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the fields in declaration order; name is the degree (e.g. "Bachelor of
 * Science") and type the degree type the server files it under.
 */
@Parcelize
data class SchoolHistory(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("description")
    var description: String? = null,

    @SerializedName("major")
    var major: String? = null,

    @SerializedName("school")
    var school: String? = null,

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("end_date")
    var endDate: String? = null,

    @SerializedName("start_date")
    var startDate: String? = null,

    @SerializedName("end_date_precision")
    var endDatePrecision: DatePrecision? = null,

    @SerializedName("start_date_precision")
    var startDatePrecision: DatePrecision? = null,

    @SerializedName("current")
    var current: Boolean = false,
    /** Left out of the profile when it is saved (the parse flow's skip-entry). */
    var skipped: Boolean = false,
    /** Added in the older parse flow's editor (not parsed from the resume). */
    var created: Boolean = false
) : Parcelable
