/*
 * Wraps the AppsFlyer SDK singleton together with the application context, so callers need neither
 * of them.
 */
package com.valsatix.android.features.appsflyer

import android.content.Context
import com.appsflyer.AppsFlyerLib
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Attribution through AppsFlyer: started once the splash's start-up calls are done, then fed the
 * standard AppsFlyer event names that ZrTracker maps a few events to.
 */
@Singleton
class AppsFlyerManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun initialize() {
        AppsFlyerLib.getInstance().start(context)
    }

    /**
     * Logs the named event with no extra values; the name is passed to the SDK unchanged.
     */
    fun track(eventName: String) {
        AppsFlyerLib.getInstance().logEvent(context, eventName, emptyMap())
    }
}
