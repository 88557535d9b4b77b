/*
 * Hears the outcome of a PermissionManager request, granted or denied.
 */
package com.valsatix.android.utils.permission

interface PermissionListener {
  fun onGranted(permission: Permission)
  fun onDenied(permission: Permission)
}
