/*
 * Lists organization and user kinds, mapped through Gson to hyphenated lowercase strings.
 */
package com.valsatix.model.constant

import com.google.gson.annotations.SerializedName

enum class OrgType {
    @SerializedName("small-company-5")
    SMALL_COMPANY_5,
    @SerializedName("small-company-10")
    SMALL_COMPANY_10,
    @SerializedName("medium-company-20")
    MEDIUM_COMPANY_20,
    @SerializedName("medium-company-50")
    MEDIUM_COMPANY_50,
    @SerializedName("medium-company-100")
    MEDIUM_COMPANY_100,
    @SerializedName("large-company-250")
    LARGE_COMPANY_250,
    @SerializedName("large-company-500")
    LARGE_COMPANY_500,
    @SerializedName("large-company-3500")
    LARGE_COMPANY_3500,
    @SerializedName("large-company-3501")
    LARGE_COMPANY_3501,
    @SerializedName("recruiting-firm")
    RECRUITING_FIRM,
    @SerializedName("staffing-agency")
    STAFFING_AGENCY,
    @SerializedName("seeker")
    SEEKER,
    @SerializedName("unemployed")
    UNEMPLOYED;

    /**
     * Lowercases the name and swaps underscores for hyphens, which reproduces every serialized
     * name: LARGE_COMPANY_3501 gives "large-company-3501" and RECRUITING_FIRM gives
     * "recruiting-firm".
     */
    override fun toString(): String = this.name.lowercase().replace("_", "-")
}
