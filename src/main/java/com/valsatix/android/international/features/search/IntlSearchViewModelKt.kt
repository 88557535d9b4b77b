@file:JvmName("IntlSearchViewModelKt")

package com.valsatix.android.international.features.search

import android.location.Geocoder
import android.location.Location

import com.valsatix.android.R

import timber.log.Timber

import java.io.IOException

// Returns the formatted address, or null together with the string resource of the error.
internal fun reverseGeocode(geocoder: Geocoder, location: Location?): Pair<String?, Int?> {
    if (location == null) {
        Timber.e("REVERSE_GEOCODE_NULL_LOCATION")
        return null to R.string.intl_search_results_gps_location_not_available
    } else {
        return try {
            // Asks for at most one address; only the first is ever used.
            val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (addresses.isNullOrEmpty()) {
                Timber.e("REVERSE_GEOCODE_NOT_FOUND location:$location")
                null to R.string.intl_search_results_gps_no_location_found
            } else {
                // Missing fields are left out, e.g. a result with no postal code gives
                // "Paris, Ile-de-France".
                addresses[0].run { listOfNotNull(locality, adminArea, postalCode).joinToString(", ") } to null
            }
        } catch (e: IOException) {
            Timber.e(e, "REVERSE_GEOCODE_NOT_FOUND location:$location")
            null to R.string.intl_search_results_gps_no_location_found
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "REVERSE_GEOCODE_NOT_FOUND location:$location")
            null to R.string.intl_search_results_gps_location_invalid_lat_long
        }
    }
}
