/*
 * Carries the single `initialCertificate` navigation argument for the certificate search screen
 * and converts it to and from a `Bundle` or a `SavedStateHandle`. Both writers store the value
 * under the key "initialCertificate", and both readers look up that same key, so the key string
 * must stay identical in all four methods. A reader treats a missing key as the empty-string
 * default but throws when the key is present with a null value.
 */
package com.valsatix.android.features.profile.feature.certificatesearch

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CertificateSearchFragmentArgs(
    val initialCertificate: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialCertificate", this.initialCertificate)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initialCertificate", this.initialCertificate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CertificateSearchFragmentArgs {
            // Sets the class loader before reading so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = CertificateSearchFragmentArgs::class.java.classLoader
            val initialCertificate : String = if (bundle.containsKey("initialCertificate")) {
                bundle.getString("initialCertificate") ?: throw IllegalArgumentException("Argument \"initialCertificate\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return CertificateSearchFragmentArgs(initialCertificate)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CertificateSearchFragmentArgs {
            val initialCertificate : String = if (savedStateHandle.contains("initialCertificate")) {
                savedStateHandle["initialCertificate"] ?: throw IllegalArgumentException(
                    "Argument \"initialCertificate\" is marked as non-null but was passed a null value")
            } else {
                ""
            }
            return CertificateSearchFragmentArgs(initialCertificate)
        }
    }
}
