/*
 * View helpers that Java can call: dp-to-pixel conversion, hiding the keyboard by window token,
 * and a snackbar whose action opens this app's settings page so a denied permission can be granted
 * there.
 */
package com.valsatix.android.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.valsatix.android.R

/**
 * View helpers for the older Java screens.
 */
object Ui {

  /**
   * Truncates instead of rounding: 10dp at density 1.5 is 15px, and 10.5dp at density 2.75 is
   * 28.875, which becomes 28.
   */
  @JvmStatic
  fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

  /**
   * Hides the soft keyboard shown for the window of token; a null token leaves it as is.
   */
  @JvmStatic
  fun hideKeyboard(context: Context, token: IBinder?) {
    // The token is usually a view's windowToken, which is null while the view is not attached.
    token ?: return
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(token, 0)
  }

  /**
   * Says why a denied permission is needed, with an action that opens the app's system settings
   * where it can be granted.
   */
  @JvmStatic
  fun showPermissionSnackbar(activity: Activity, @StringRes message: Int) {
    Snackbar.make(activity.requireViewById<View>(android.R.id.content), message, Snackbar.LENGTH_LONG)
      .setAction(R.string.permission_snackbar_action_settings) {
        // The "package:" uri names this app, so Settings opens this app's own details page.
        activity.startActivity(
          Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
      }
      .show()
  }
}
