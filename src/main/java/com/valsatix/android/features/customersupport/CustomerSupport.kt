/*
 * Builds the technical footer for a feedback e-mail from the installed package's version name, the
 * platform's Build fields, the optional contact and the screen name passed in.
 */
package com.valsatix.android.features.customersupport

import android.content.Context
import android.os.Build
import com.valsatix.android.pojos.Contact
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What customer support needs to know about a feedback e-mail's sender: the app and Android
 * versions, the device, the contact and the screen the feedback was sent from.
 */
class CustomerSupport @Inject constructor(@ApplicationContext private val context: Context) {

    fun techInfo(contact: Contact?, screenName: String): String {
        // Read fresh on each call from the package manager, with no flags.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return buildString {
            // The block opens with two empty lines and a dashed rule, and it ends without a line
            // break after the screen name.
            appendLine()
            appendLine()
            appendLine("----------")
            appendLine("App version: $appVersion")
            appendLine("Android version: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            // A null contact gives "not signed in" and no e-mail line. A signed-in contact without
            // an address also gets no e-mail line.
            appendLine("Contact id: ${contact?.contactId ?: "not signed in"}")
            contact?.emailAddress?.let { appendLine("E-mail: $it") }
            append("Screen: $screenName")
        }
    }
}
