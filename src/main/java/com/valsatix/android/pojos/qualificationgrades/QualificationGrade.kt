/*
 * Four grade levels, each read and written by Gson as a lowercase string.
 */
package com.valsatix.android.pojos.qualificationgrades

import com.google.gson.annotations.SerializedName

enum class QualificationGrade {
    @SerializedName("great") GREAT,
    @SerializedName("good") GOOD,
    @SerializedName("fair") FAIR,
    @SerializedName("poor") POOR,
}
