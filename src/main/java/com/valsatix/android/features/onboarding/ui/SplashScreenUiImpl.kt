/*
 * Shows Google Play services error dialogs and a retry dialog for a splash screen activity.
 * retryDialog holds at most one retry dialog at a time. A new dialog replaces the old one, and
 * neither method shows anything once the activity is finishing.
 */
package com.valsatix.android.features.onboarding.ui

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.valsatix.android.R
import com.valsatix.android.features.onboarding.activity.SplashScreenActivity

class SplashScreenUiImpl(private val activity: SplashScreenActivity) : SplashScreenUi {
    private var retryDialog: MaterialDialog? = null

    override fun checkGooglePlayService() {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)

        // Errors the user cannot resolve show no dialog, and nothing else is done here.
        if (result != ConnectionResult.SUCCESS && googleAPI.isUserResolvableError(result)
                && !activity.isFinishing) {
            // getErrorDialog can return null, so show is only called when a dialog came back.
            googleAPI.getErrorDialog(activity, result, 0)?.show()
        }
    }

    override fun showRetryDialog(onRetry: () -> Unit) {
        if (activity.isFinishing) return

        // The earlier dialog is dismissed first, so retry dialogs never stack.
        retryDialog?.dismiss()
        retryDialog = MaterialDialog.Builder(activity)
                .title(R.string.splash_screen_error_title)
                .content(R.string.splash_screen_error_message)
                .cancelable(false)
                .positiveText(R.string.retry)
                .onPositive { dialog, action -> onRetryPositive(onRetry, dialog, action) }
                .show()
    }

    private fun onRetryPositive(onRetry: () -> Unit, dialog: MaterialDialog, action: DialogAction) {
        onRetry()
    }
}
