/*
 * Contract for a screen: it renders each state and provides lifecycle, snack, progress, dialog,
 * keyboard and date dialog hooks.
 */
package com.valsatix.android.app.core.mvi

import androidx.lifecycle.LifecycleOwner

interface BaseView<in State : Any> : LifecycleOwner, SnackUi, ProgressUi, DialogUi, KeyboardUi, DateDialogUi {
    fun render(state: State)
}
