/*
 * Builds the app mode event for a mode that comes from the API, with the same country and
 * migration fields as AppMode plus the inferred country, all set once in the constructor.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.repository.resource.CountryInfo
import com.valsatix.android.international.repository.resource.ModeManager.Mode
import com.valsatix.android.international.tracking.IntlAnalytics.Event

class AppModeFromApi(mode: Mode, countryInfo: CountryInfo, newMigrationLevel: Int, inferredCountry: String?) : IntlMixpanelEvent() {
    override val event = Event.APP_MODE_FROM_API

    init {
        properties.run {
            store("mode", mode)
            store("simCountry", countryInfo.sim)
            store("networkCountry", countryInfo.network)
            store("newMigrationLevel", newMigrationLevel)
            // A null inferred country is stored as "null", so this key is always present.
            store("inferredCountry", inferredCountry)
            store("localeCountry", countryInfo.locale)
        }
    }
}
