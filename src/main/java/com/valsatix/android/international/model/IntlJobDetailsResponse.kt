/*
 * Wraps the details payload, whose job object is read into jobDetails.
 */
package com.valsatix.android.international.model

import com.google.gson.annotations.SerializedName

data class IntlJobDetailsResponse (
    @SerializedName("job")
    val jobDetails: IntlJobDetails
)
