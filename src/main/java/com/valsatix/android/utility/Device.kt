/*
 * Reads device facts from android.os.Build on each access and turns null values into empty
 * strings. properties() bundles them with the fixed app version into one string map.
 */
package com.valsatix.android.utility

import android.os.Build
import javax.inject.Inject

/**
 * What the backend is told about the device the app runs on.
 */
class Device @Inject constructor() {

    val manufacturer: String
        get() = Build.MANUFACTURER.orEmpty()

    val model: String
        get() = Build.MODEL.orEmpty()

    /** Properties sent along with every batch of logging events. */
    fun properties(): Map<String, String> = mapOf(
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE.orEmpty(),
        "sdk_int" to Build.VERSION.SDK_INT.toString(),
        "app_version" to APP_VERSION,
        "device_manufacturer" to manufacturer,
        "device_model" to model,
    )

    companion object {
        // A constant in the code, not read from the installed package at run time.
        const val APP_VERSION = "23.4.0"
    }
}
