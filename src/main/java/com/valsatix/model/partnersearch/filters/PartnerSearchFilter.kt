package com.valsatix.model.partnersearch.filters

/**
 * Sealed, so only filters declared in this module implement it.
 */
sealed interface PartnerSearchFilter {
    /**
     * The actual value to supply to the API.
     *
     * Use null for "Anytime".
     */
    val queryValue: Int?
    val trackingName: String
}
