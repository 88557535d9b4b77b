/*
 * Decides where the domestic app goes on launch. go registers the device, then fetches config
 * through a coroutine wrapped as an Rx Single on the injected IO dispatcher, and hands the result
 * to the main thread. Success and failure both end in letsGo, so a registration or config error
 * never blocks startup. letsGo sends users to onboarding, to the main screen, or to the main
 * screen plus a deep-linked job. initialize tracks an install event on the first run.
 */
package com.valsatix.android.features.onboarding.presenter

import android.annotation.SuppressLint

import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.app.managers.UserManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.repository.manager.ConfigRepository
import com.valsatix.android.repository.manager.DeviceResource
import com.valsatix.android.repository.response.DeviceResponse
import com.valsatix.android.runtime.modules.IoDispatcher
import com.valsatix.android.tracking.ZrTracker
import com.valsatix.android.tracking.events.install.AppInstallEvent
import com.valsatix.android.utility.Device

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle

import org.joda.time.DateTime

import timber.log.Timber

class DomesticAppStarterStrategy @Inject constructor(
    private val deviceResource: DeviceResource,
    internal val configRepository: ConfigRepository,
    private val userManager: UserManager,
    private val preferences: PreferencesManager,
    private val tracker: ZrTracker,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : AppStarterStrategy {

    /**
     * The device response is ignored. rxSingle turns the suspending fetchConfig into a Single
     * whose value reaches onDeviceCheckSuccess, where the Result is never inspected.
     */
    private fun startConfigFetch(response: DeviceResponse) = rxSingle(dispatcher) {
        configRepository.fetchConfig()
    }

    private fun onDeviceCheckSuccess(navigator: Navigator, jobKey: String?, result: Result<Unit>) {
        letsGo(navigator, jobKey)
    }

    /**
     * Only logs the error. Navigation still goes ahead, so the user is never stuck on the launch
     * screen.
     */
    private fun onDeviceCheckFailure(navigator: Navigator, jobKey: String?, e: Throwable) {
        Timber.e(e, "CHECK_DEVICE_FAILED1")
        letsGo(navigator, jobKey)
    }

    /**
     * The subscription is not kept, so nothing can cancel it. It runs until it succeeds or fails.
     */
    @SuppressLint("CheckResult")
    override fun go(navigator: Navigator, jobKey: String?) {
        deviceResource
            .register()
            .flatMap(::startConfigFetch)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onDeviceCheckSuccess(navigator, jobKey, it) },
                { onDeviceCheckFailure(navigator, jobKey, it) },
            )
    }

    override fun initialize() {
        if (preferences.isFirstRun) {
            val time = DateTime.now()
            tracker.track(AppInstallEvent(time, Device.APP_VERSION))
        }
    }

    internal fun letsGo(
        navigator: Navigator,
        jobKey: String?,
    ) {

        val isRegistered = userManager.hasUser()
        val hasSkipped = preferences.hasSkippedRegister()

        // Branch order matters. The onboarding check comes first, so a user with no account who
        // has not skipped registration goes to onboarding and any jobKey is dropped.
        when {
            !isRegistered && !hasSkipped -> {
                navigator.goToOnboarding(true)
                navigator.close()
            }
            // Example: hasUser false, hasSkippedRegister true, jobKey "k1". The first branch
            // fails, so main opens and then the job with encrypted id "k1", tagged with the
            // "deeplink" source.
            jobKey != null -> {
                navigator.goToMain()
                navigator.goToJobDetailsForEncryptedId(jobKey, "deeplink")
                navigator.close()
            }
            else -> {
                navigator.goToMain()
                navigator.close()
            }
        }
    }
}
