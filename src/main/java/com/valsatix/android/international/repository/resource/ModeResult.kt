/*
 * A decided mode; a null level means nothing is saved, and only the API path sets a country.
 */
package com.valsatix.android.international.repository.resource

import com.valsatix.android.international.repository.resource.ModeManager.Mode

data class ModeResult(
    val mode: Mode,
    val newMigrationLevel: Int?,
    val countryInferedByApi: String?
)
