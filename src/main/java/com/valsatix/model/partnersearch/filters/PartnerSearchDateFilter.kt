/*
 * Lists the date filters a search may use, each pairing a day count for the API with a tracking
 * name.
 */
package com.valsatix.model.partnersearch.filters

enum class PartnerSearchDateFilter(
    override val queryValue: Int?,
    override val trackingName: String
) : PartnerSearchFilter {
    ANYTIME(null, "anytime"),
    WITHIN_30(30, "30_days"),
    WITHIN_10(10, "10_days"),
    WITHIN_5(5, "5_days"),
    WITHIN_1(1, "1_day");

    companion object
}
