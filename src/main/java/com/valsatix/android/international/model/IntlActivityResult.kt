/*
 * Holds one activity result: its request code, result code and optional returned Intent.
 */
package com.valsatix.android.international.model

import android.content.Intent

data class IntlActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val resultData: Intent?,
)
