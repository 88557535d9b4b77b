/*
 * One hook for the view to hide the on-screen keyboard.
 */
package com.valsatix.android.app.core.mvi

interface KeyboardUi {
    fun hideKeyboard()
}
