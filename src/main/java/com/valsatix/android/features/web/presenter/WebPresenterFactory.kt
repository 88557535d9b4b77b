/*
 * Dagger assisted factory that gives a web presenter its UI and a caller-owned timing logger.
 */
package com.valsatix.android.features.web.presenter

import android.util.TimingLogger

import com.valsatix.android.features.web.ui.WebUi

import dagger.assisted.AssistedFactory

@AssistedFactory
interface WebPresenterFactory {
    fun create(webUi: WebUi, timingLogger: TimingLogger): WebPresenterImpl
}
