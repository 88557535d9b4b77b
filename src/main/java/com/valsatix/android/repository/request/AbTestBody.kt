package com.valsatix.android.repository.request

import com.google.gson.annotations.SerializedName

/**
 * The variant of an A/B test that the device (ptid) was bucketed into.
 */
data class AbTestBody(
    @SerializedName("ptid")
    val ptid: String,
    @SerializedName("ab_test_name")
    val abTestName: String,
    @SerializedName("ab_test_version")
    val abTestVersion: String,
)
