/*
 * Lists the distance filters a search may use, each pairing a mile radius with a tracking name.
 */
package com.valsatix.model.partnersearch.filters

/**
 * queryValue narrows the interface's Int? to Int, so every distance choice has a number to send.
 */
enum class PartnerSearchDistanceFilter(
    override val queryValue: Int,
    override val trackingName: String
) : PartnerSearchFilter {
    WITHIN_5(5, "5_miles"),
    WITHIN_10(10, "10_miles"),
    WITHIN_25(25, "25_miles"),
    WITHIN_50(50, "50_miles"),
    WITHIN_100(100, "100_miles"),
    ANYWHERE(9999, "anywhere");

    companion object
}
