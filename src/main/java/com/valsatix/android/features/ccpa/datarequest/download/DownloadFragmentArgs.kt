/*
 * Carries the download screen's two string arguments through navigation as a Bundle. toBundle
 * writes them under the keys userEmail and expirationDateTime, and fromBundle reads the same keys
 * back. If either key is absent or null, fromBundle fails with IllegalArgumentException.
 */
package com.valsatix.android.features.ccpa.datarequest.download

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of the download screen: both are required.
 */
data class DownloadFragmentArgs(
    val userEmail: String,
    val expirationDateTime: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userEmail", this.userEmail)
        result.putString("expirationDateTime", this.expirationDateTime)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
            // Uses this class's loader so the bundle reads its values with the app's classes.
            bundle.classLoader = DownloadFragmentArgs::class.java.classLoader
            val userEmail = requireNotNull(bundle.getString("userEmail")) {
                "Required argument \"userEmail\" is missing and does not have an android:defaultValue"
            }
            val expirationDateTime = requireNotNull(bundle.getString("expirationDateTime")) {
                "Required argument \"expirationDateTime\" is missing and does not have an android:defaultValue"
            }
            return DownloadFragmentArgs(userEmail, expirationDateTime)
        }
    }
}
