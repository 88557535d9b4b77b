/*
 * Runs app startup. initialize tracks an install event on first run. go registers the device and
 * fetches config concurrently, waits for both, initializes AppsFlyer, then calls goToMain and
 * close on the Navigator. Failures returned by either request are logged and never block
 * navigation.
 */
package com.valsatix.android.features.startup.presenter

import android.annotation.SuppressLint
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.appsflyer.AppsFlyerManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.repository.manager.ConfigRepository
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.install.AppInstallEvent
import com.valsatix.android.utility.Device
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import timber.log.Timber

class DomesticAppStarterStrategy @Inject constructor(
    private val deviceResource: DeviceResource,
    private val configRepository: ConfigRepository,
    private val preferences: PreferencesManager,
    private val tracker: ZrTracker,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val appsFlyerManager: AppsFlyerManager
) : AppStarterStrategy {

    @SuppressLint("CheckResult")
    override fun Navigator.go(scope: CoroutineScope) {
        // The work runs in the caller's scope, so cancelling that scope before awaitAll finishes
        // also skips AppsFlyer initialization and navigation.
        scope.launch {
            // Both requests start together and awaitAll suspends until both finish;
            // exceptionOrNull turns a failed result into a log line instead of stopping startup.
            listOf(
                // Call device register web service
                async { deviceResource.register().exceptionOrNull()?.let { Timber.e(it, "app starter device call failed") } },

                // Call getConfig web service
                async { configRepository.fetchConfig().exceptionOrNull()?.let { Timber.e(it, "app starter config call failed") } },
            ).awaitAll()

            // Reached only after both requests have finished, whether they succeeded or not.
            appsFlyerManager.initialize()

            letsGo()
        }
    }

    /**
     * Synchronous and independent of go; the presenter calls it before go.
     */
    override fun initialize() {
        // Records the install event only on first run, with the version the device registers.
        if (preferences.isFirstRun()) {
            tracker.track(AppInstallEvent(DateTime.now(), Device.APP_VERSION))
        }
    }

    internal fun Navigator.letsGo() {
        goToMain()
        close()
    }
}
