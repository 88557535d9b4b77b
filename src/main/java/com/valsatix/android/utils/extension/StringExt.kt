/*
 * Email check: the text is not blank and all of it matches Android's address pattern.
 */
package com.valsatix.android.utils.extension

import android.util.Patterns

fun CharSequence.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
