package com.valsatix.model.partnersearch

import com.google.gson.annotations.SerializedName
import com.valsatix.model.Company

/**
 * One job of a partner search. ZipApply jobs with a jbioId open in the app; any other job opens
 * its url in the browser.
 */
data class PartnerJob(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("hiring_company")
    val hiringCompany: Company = Company(),
    @SerializedName("location")
    val location: String? = null,
    @SerializedName("url")
    val url: String = "",
    @SerializedName("is_zipapply")
    val isZipApply: Boolean = false,
    @SerializedName("jbio_id")
    val jbioId: String? = null,
)
