/*
 * Null-or-empty check that Java can call; null and "" give true, " " gives false.
 */
package com.valsatix.android.utils

object Strings {

  @JvmStatic
  fun isNullOrEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
