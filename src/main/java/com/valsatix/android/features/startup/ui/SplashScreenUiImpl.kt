/*
 * Checks at startup whether Google Play services are usable and, if they are not but the user can
 * fix it, shows the library's error dialog.
 */
package com.valsatix.android.features.startup.ui

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valsatix.android.features.startup.activity.SplashScreenActivity

class SplashScreenUiImpl(private val activity: SplashScreenActivity) : SplashScreenUi {

    override fun checkGooglePlayService() {
        val api = GoogleApiAvailability.getInstance()
        val code = api.isGooglePlayServicesAvailable(activity)
        if (code == ConnectionResult.SUCCESS) return

        // Skipped while the activity is finishing, so no dialog is attached to a closing window; a
        // null dialog is ignored.
        if (api.isUserResolvableError(code) && !activity.isFinishing) {
            val dialog = api.getErrorDialog(activity, code, 0)
            dialog?.show()
        }
    }
}
