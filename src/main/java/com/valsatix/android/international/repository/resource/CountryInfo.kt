/*
 * Carries the SIM, network and locale country codes; the locale defaults to "US".
 */
package com.valsatix.android.international.repository.resource

data class CountryInfo(
    val sim: String? = null,
    val network: String? = null,
    val locale: String = "US"
)
