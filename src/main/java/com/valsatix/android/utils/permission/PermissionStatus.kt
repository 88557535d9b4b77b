/*
 * The result of PermissionManager.checkStatus for one permission.
 */
package com.valsatix.android.utils.permission

enum class PermissionStatus {
  GRANTED,
  DENIED,
  /**
   * Denied with "don't ask again": the system no longer shows its prompt.
   */
  NEVER_ASK_AGAIN,
}
