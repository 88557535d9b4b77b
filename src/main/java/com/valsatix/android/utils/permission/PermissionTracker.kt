/*
 * Reporting hooks that PermissionManager calls when it shows the system prompt, when the prompt
 * grants the permission, and on every denial, including denials from the rationale dialog.
 */
package com.valsatix.android.utils.permission

interface PermissionTracker {
  fun trackRequest(permission: Permission)
  fun trackGranted(permission: Permission)
  fun trackDenied(permission: Permission)

  companion object {
    /**
     * Tracks nothing, for screens that don't report permission prompts.
     */
    val NONE = object : PermissionTracker {
      override fun trackRequest(permission: Permission) {}
      override fun trackGranted(permission: Permission) {}
      override fun trackDenied(permission: Permission) {}
    }
  }
}
