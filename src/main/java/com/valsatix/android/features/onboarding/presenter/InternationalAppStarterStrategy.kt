/*
 * Starts the international app. It ignores any jobKey and always opens the international home
 * screen and closes the launcher.
 */
package com.valsatix.android.features.onboarding.presenter

import com.valsatix.android.features.common.Navigator
import com.valsatix.android.international.app.IntlPreferencesManager
import com.valsatix.android.international.tracking.FirstLaunch
import com.valsatix.android.international.tracking.IntlTracker

import javax.inject.Inject

class InternationalAppStarterStrategy @Inject constructor(
    private val preferences: IntlPreferencesManager,
    private val tracker: IntlTracker,
) : AppStarterStrategy {

    override fun go(navigator: Navigator, jobKey: String?) {
        navigator.goToInternationalHome()
        navigator.close()
    }

    override fun initialize() {
        // The run count goes up before isFirstRun is read, so the FirstLaunch check sees the
        // updated count.
        preferences.incrementRunCount()
        if (preferences.isFirstRun) {
            tracker.track(FirstLaunch)
        }
    }
}
