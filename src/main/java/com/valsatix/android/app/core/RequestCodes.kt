/*
 * Holds integer request codes, each distinct, with related codes grouped by hundreds.
 */
package com.valsatix.android.app.core

internal class RequestCodes {
  companion object {
    const val NO_REQUEST         = 0
    const val LOGIN_TO_SAVE      = 200
    const val LOGIN_TO_DISMISS   = 201
    const val LOGIN_TO_SEE_JOB_DETAILS   = 203
    const val RATE_APP           = 300
    const val COMPLETE_INTERVIEW = 301
  }
}
