/*
 * Gives Java callers the CharSequence email check.
 */
package com.valsatix.android.utils

import com.valsatix.android.utils.extension.isValidEmail

/**
 * Input checks for the older Java-facing screens.
 */
object Validators {

  /**
   * The == true comparison turns a null input into false.
   */
  @JvmStatic
  fun isValidEmail(email: CharSequence?): Boolean = email?.isValidEmail() == true
}
