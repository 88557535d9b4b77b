/*
 * A single switch for the view's progress indicator, shown or hidden by the flag.
 */
package com.valsatix.android.app.core.mvi

interface ProgressUi {
    fun showProgress(show: Boolean)
}
