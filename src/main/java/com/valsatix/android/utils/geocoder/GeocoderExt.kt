package com.valsatix.android.utils.geocoder

import android.location.Geocoder
import android.location.Location

/** The zip code of the place at [location], or null without a location or a match. */
@Suppress("DEPRECATION")
fun Geocoder.extractZipCode(location: Location?): String? =
  location?.let { getFromLocation(it.latitude, it.longitude, 1)?.firstOrNull()?.postalCode }
