/*
 * Decides whether the app runs in US/Canada or international mode and stores that choice. decide
 * reads the stored mode and migration level and gathers SIM, network and locale country codes. It
 * tries a local decision first and calls the inferred-location API only when the local check
 * yields nothing. The result is then saved and tracked before the mode is returned.
 */
package com.valsatix.android.international.repository.resource

import android.telephony.TelephonyManager

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.international.repository.resource.ModeManager.Mode
import com.valsatix.android.international.tracking.AppMode
import com.valsatix.android.international.tracking.AppModeFromApi
import com.valsatix.android.international.tracking.IntlTracker
import com.valsatix.android.repository.api.InferredLocationApi
import com.valsatix.android.utility.Option

import io.reactivex.Single

import javax.inject.Inject

class ModeManagerImpl @Inject constructor(
    private val preferences: PreferencesManager,
    private val api: InferredLocationApi,
    private val telephonyManager: TelephonyManager?,
    private val localeCountryCode: String,
    private val tracker: IntlTracker
) : ModeManager {

    override fun decide(): Single<Mode> {
        val migrationLevel = preferences.internationalModeMigrationLevel
        val mode = preferences.internationalMode
        // With no TelephonyManager both SIM and network are null, so the local check cannot decide
        // from them and the API is asked.
        val countryInfo = CountryInfo(
            sim = telephonyManager?.simCountryIso,
            network = telephonyManager?.networkCountryIso,
            locale = localeCountryCode
        )

        return determineMode(mode, migrationLevel, countryInfo)
            .map { applyModeResult(mode, countryInfo, it) }
    }

    /**
     * fromCallable waits until subscription to run the local check; flatMap then either wraps a
     * local result or makes the remote call.
     */
    internal fun determineMode(mode: Mode?, migrationLevel: Int, countryInfo: CountryInfo): Single<ModeResult> {
        return Single.fromCallable {
            localModeOption(mode, migrationLevel, countryInfo)
        }.flatMap { local ->
            local.resolveMode(countryInfo)
        }
    }

    private fun localModeOption(mode: Mode?, migrationLevel: Int, countryInfo: CountryInfo): Option<ModeResult> =
        Option.of(modeFromLocal(mode, migrationLevel, countryInfo))

    private fun Option<ModeResult>.resolveMode(countryInfo: CountryInfo): Single<ModeResult> =
        if (this.isDefined) {
            Single.just(this.get())
        } else {
            api.modeFromRemote(countryInfo)
        }

    private fun applyModeResult(mode: Mode?, countryInfo: CountryInfo, result: ModeResult): Mode {
        val newMode = result.mode
        val newMigrationLevel = result.newMigrationLevel
        val country = result.countryInferedByApi

        // A null level means the stored mode was kept or the API failed, so nothing is written or
        // tracked. For example, level 0, no stored mode and SIM "fr" save level 1 and
        // INTERNATIONAL and track AppMode.
        if (newMigrationLevel != null) {
            preferences.internationalModeMigrationLevel = newMigrationLevel
            if (newMode != mode) {
                preferences.internationalMode = newMode
                tracker.track(AppMode(newMode, countryInfo, newMigrationLevel))
            }
            // Only the API path sets a country, so this event is sent only for remote decisions.
            country?.let {
                tracker.track(AppModeFromApi(newMode, countryInfo, newMigrationLevel, it))
            }
        }

        return newMode
    }

    companion object {
        val USA_TERRITORY_CODES: Set<String> = setOf("PR", "GU", "MP", "VI", "AS")
    }
}
