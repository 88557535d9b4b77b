/*
 * Holds the rules that turn country codes into a mode. modeFromLocal decides from the stored state
 * and the SIM and network codes, and returns null when it cannot. modeFromRemote then asks the
 * inferred-location API and maps its country code to a mode. It turns any API error into an
 * UNDETERMINED result.
 */
@file:JvmName("ModeManagerKt")

package com.valsatix.android.international.repository.resource

import com.valsatix.android.international.repository.resource.ModeManager.Mode
import com.valsatix.android.international.repository.resource.ModeManager.Mode.INTERNATIONAL
import com.valsatix.android.international.repository.resource.ModeManager.Mode.USA_OR_CANADA
import com.valsatix.android.pojos.InferredLocation
import com.valsatix.android.repository.api.InferredLocationApi

import io.reactivex.Single

import java.util.Locale

import timber.log.Timber

private fun modeResultFromLocation(country: CountryInfo,loc: InferredLocation): ModeResult {
    val countryCode = loc.countryCode

    // The API country wins; if it is null or empty the locale decides, and INTERNATIONAL is
    // reached only when the locale is empty too.
    val mode = countryCode.toMode()
        ?: country.locale.toMode()
        ?: ModeManager.Mode.INTERNATIONAL

    return ModeResult(mode, 1, countryCode)
}

fun InferredLocationApi.modeFromRemote(country: CountryInfo): Single<ModeResult> =
    inferredLocation()
        .map { l -> modeResultFromLocation(country, l) }
        .doOnError { logApiError(it) }
        .onErrorReturn { undeterminedResult(it) }

private fun logApiError(e: Throwable) {
    Timber.w(e, "API_ERROR")
}

private fun undeterminedResult(throwable: Throwable) =
    ModeResult(ModeManager.Mode.UNDETERMINED, null, null)

fun modeFromLocal(mode: Mode?, migrationLevel: Int, countryInfo: CountryInfo): ModeResult? {
    return when {
        // already at migration level 1: keep the stored mode
        migrationLevel == 1 && mode != null -> ModeResult(mode, null, null)
        // A stored US/Canada mode below level 1 is kept and raised to level 1 without checking SIM
        // or network.
        mode == USA_OR_CANADA -> ModeResult(mode, 1, null)
        else -> {
            val newMode = countryInfo.sim.toMode() ?: countryInfo.network.toMode()
            if (newMode != null) {
                ModeResult(newMode, 1, null)
            } else {
                // if we can't tell locally what the location we will need to check with the API.
                null
            }
        }
    }
}

/**
 * Upper-cases the code and maps it: "pr" gives USA_OR_CANADA, "fr" gives INTERNATIONAL, and null
 * or empty gives null.
 */
fun String?.toMode(): Mode? = this?.toUpperCase(Locale.ROOT)?.takeIf { it.isNotEmpty() }?.let { newCountry ->
    when (newCountry) {
        // USA or Canada
        "US", "CA" -> {
            USA_OR_CANADA
        }
        // US territories are treated as USA
        in ModeManagerImpl.USA_TERRITORY_CODES -> {
            USA_OR_CANADA
        }
        // INTL
        else -> {
            INTERNATIONAL
        }
    }
}
