/*
 * Starts the app in two asynchronous stages observed on the main thread. First
 * modeManager.decide() picks a mode; then the BranchSession's current referring parameters supply
 * an optional job key for that mode's strategy. A failure in either stage, or a mode with no
 * strategy, shows a retry dialog, and its action reruns start from the mode decision.
 */
package com.valsatix.android.features.onboarding.presenter

import com.valsatix.android.app.attribution.Attribution
import com.valsatix.android.app.managers.PreferencesManager
import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.common.presenter.BasePresenter
import com.valsatix.android.features.onboarding.ui.SplashScreenUi
import com.valsatix.android.international.repository.resource.ModeManager
import com.valsatix.android.utility.Option

import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

import timber.log.Timber

/**
 * Decides the app's mode (domestic or international), then hands start-up to that mode's
 * strategy with the job key of the link that opened the app, if any.
 */
class SplashScreenPresenterImpl @AssistedInject constructor(
    @Assisted private val ui: SplashScreenUi,
    @Assisted private val navigator: Navigator,
    @Assisted private val branchSession: Lazy<BranchSession>,
    private val appStarterStrategies: Map<ModeManager.Mode, @JvmSuppressWildcards AppStarterStrategy>,
    private val modeManager: ModeManager,
    private val attribution: Attribution,
    private val preferencesManager: PreferencesManager,
) : BasePresenter(), SplashScreenPresenter {

    override fun onCreate() {
        // Google Play services are checked at once, without waiting for the mode.
        start()
        ui.checkGooglePlayService()
    }

    private fun start() {
        modeManager.decide()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onModeDecided, ::onStartFailed)
            .addTo(trash)
    }

    /**
     * UNDETERMINED has no strategy: the mode could not be told, so the user is asked to retry.
     */
    private fun onModeDecided(mode: ModeManager.Mode) {
        val strategy = appStarterStrategies[mode] ?: return ui.showRetryDialog(::start)
        // The strategy is initialized before the session is fetched, and the lazy session is only
        // created once a strategy exists.
        strategy.initialize()
        branchSession.get().current()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ strategy.go(navigator, jobKeyOf(it)) }, ::onStartFailed)
            .addTo(trash)
    }

    private fun jobKeyOf(referringParams: Option<JSONObject>): String? {
        if (referringParams !is Option.Some) return null
        val params = referringParams.get()
        // Attribution is captured for any referring parameters, even when they carry no job key.
        attribution.capture(params)
        // optString gives an empty string for a missing key, which becomes null; for example, {}
        // or a blank value yields no job key.
        return params.optString(JOB_KEY).takeIf { it.isNotEmpty() }
    }

    private fun onStartFailed(e: Throwable) {
        Timber.e(e, "app start failed")
        // A retry calls start again, so the mode decision and strategy initialization can run more
        // than once.
        ui.showRetryDialog(::start)
    }

    companion object {
        /** The referring-link parameter that carries the encrypted id of a job. */
        private const val JOB_KEY = "zrid"
    }
}
