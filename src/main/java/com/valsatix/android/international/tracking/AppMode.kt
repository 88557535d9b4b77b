/*
 * Builds the app mode analytics event; the constructor copies the mode, the SIM, network and
 * locale countries and the migration level into the inherited properties, ready for
 * IntlTracker.track.
 */
package com.valsatix.android.international.tracking

import com.valsatix.android.international.repository.resource.CountryInfo
import com.valsatix.android.international.repository.resource.ModeManager.Mode
import com.valsatix.android.international.tracking.IntlAnalytics.Event

class AppMode(mode: Mode?, countryInfo: CountryInfo, newMigrationLevel: Int) : IntlMixpanelEvent() {
    override val event = Event.APP_MODE

    init {
        properties.run {
            // A null mode is still sent, as the string "null", through store.
            store("mode", mode)
            store("simCountry", countryInfo.sim)
            store("networkCountry", countryInfo.network)
            store("newMigrationLevel", newMigrationLevel)
            store("localeCountryCode", countryInfo.locale)
        }
    }
}
