/*
 * Wraps Build.VERSION.SDK_INT in an injectable class. isAtLeastTiramisu goes through sdkInt, so a
 * test double of sdkInt also decides that check.
 */
package com.valsatix.android.app.buildversion

import android.os.Build
import javax.inject.Inject

/**
 * The Android version the app runs on, behind a class so screens can be tested on either side of
 * a version check.
 */
class BuildVersionProvider @Inject constructor() {
    fun sdkInt(): Int = Build.VERSION.SDK_INT

    /** Android 13, from which posting notifications needs the user's permission. */
    fun isAtLeastTiramisu(): Boolean = sdkInt() >= Build.VERSION_CODES.TIRAMISU
}
