/*
 * Runs the permission flow for one activity. request either answers at once, shows a rationale
 * dialog first, or starts the system prompt and keeps the listener in pending under the
 * permission's request code. The listener waits there until the activity forwards
 * onRequestPermissionsResult. Denials are tracked, and a denial after which the system no longer
 * offers a rationale is saved as never-ask-again, which checkStatus then reports.
 */
package com.valsatix.android.utils.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions on behalf of one activity. The activity forwards
 * onRequestPermissionsResult here; each request's listener hears the answer once.
 */
class PermissionManager(
  private val activity: Activity,
  private val preferences: PermissionPreferences,
  private val tracker: PermissionTracker = PermissionTracker.NONE,
) {

  /**
   * One entry per request code: a second prompt with the same code before the answer replaces the
   * first listener, which then hears nothing.
   */
  private val pending = mutableMapOf<Int, Pair<Permission, PermissionListener>>()

  fun checkStatus(permission: Permission): PermissionStatus = when {
    isGranted(permission) -> PermissionStatus.GRANTED
    // Both must hold: the saved flag alone is not enough while the system would still show a
    // rationale.
    preferences.isNeverAskAgain(permission) && !shouldShowRationale(permission) -> PermissionStatus.NEVER_ASK_AGAIN
    else -> PermissionStatus.DENIED
  }

  /**
   * A granted permission answers at once. Otherwise the system prompt is shown, after the
   * permission's rationale when the system says the user should see it first.
   */
  fun request(permission: Permission, listener: PermissionListener) {
    if (isGranted(permission)) {
      listener.onGranted(permission)
      return
    }
    if (shouldShowRationale(permission)) {
      // OK moves on to the system prompt; Cancel, or dismissing the dialog, denies without
      // prompting.
      AlertDialog.Builder(activity)
        .setMessage(permission.rationale)
        .setPositiveButton(android.R.string.ok) { _, _ -> prompt(permission, listener) }
        .setNegativeButton(android.R.string.cancel) { _, _ -> deny(permission, listener) }
        .setOnCancelListener { deny(permission, listener) }
        .show()
    } else {
      prompt(permission, listener)
    }
  }

  fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // A request code that is unknown or already answered is ignored.
    val (permission, listener) = pending.remove(requestCode) ?: return
    // Each request asks for one permission, so only the first result counts; an empty array, as
    // from an interrupted request, counts as denied.
    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      tracker.trackGranted(permission)
      listener.onGranted(permission)
    } else {
      // Denied without the system wanting a rationale next time means "don't ask again".
      if (!shouldShowRationale(permission)) preferences.setNeverAskAgain(permission)
      deny(permission, listener)
    }
  }

  private fun prompt(permission: Permission, listener: PermissionListener) {
    pending[permission.requestCode] = permission to listener
    tracker.trackRequest(permission)
    ActivityCompat.requestPermissions(activity, arrayOf(permission.manifestPermission), permission.requestCode)
  }

  private fun deny(permission: Permission, listener: PermissionListener) {
    tracker.trackDenied(permission)
    listener.onDenied(permission)
  }

  private fun isGranted(permission: Permission) =
    ContextCompat.checkSelfPermission(activity, permission.manifestPermission) == PackageManager.PERMISSION_GRANTED

  private fun shouldShowRationale(permission: Permission) =
    ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.manifestPermission)
}
