/*
 * Storage for the never-ask-again flag that PermissionManager sets and checks.
 */
package com.valsatix.android.utils.permission

/**
 * Remembers which permissions the user told the system never to ask for again.
 */
interface PermissionPreferences {
  fun isNeverAskAgain(permission: Permission): Boolean
  fun setNeverAskAgain(permission: Permission)
}
