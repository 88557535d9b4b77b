/*
 * Lists the runtime permissions the app requests. Each pairs a distinct request code with the
 * Android permission string, a rationale string resource and a tracking name.
 */
package com.valsatix.android.utils.permission

import android.Manifest
import androidx.annotation.RequiresApi
import com.valsatix.android.R

enum class Permission(
  val requestCode: Int,
  val manifestPermission: String,
  val rationale: Int,
  val trackingName: String,
) {
  ACCESS_COARSE_LOCATION(
    778,
    Manifest.permission.ACCESS_COARSE_LOCATION,
    R.string.permission_rationale_location,
    "location",
  ),
  READ_CONTACTS(
    780,
    Manifest.permission.READ_CONTACTS,
    R.string.permission_rationale_contacts,
    "contacts",
  ),
  /**
   * This permission exists only from API 33 onward.
   */
  @RequiresApi(33)
  POST_NOTIFICATIONS(779, Manifest.permission.POST_NOTIFICATIONS, R.string.permission_rationale_notifications, "notifications"),
}
