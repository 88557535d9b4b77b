/*
 * Splash presenter that hands its main-thread coroutine scope to the injected startup strategy on
 * create and cancels that scope on destroy, so pending startup navigation stops if the screen goes
 * away.
 */
package com.valsatix.android.features.startup.presenter

import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.startup.ui.SplashScreenUi
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SplashScreenPresenterImpl @AssistedInject constructor(
    @Assisted private val ui: SplashScreenUi,
    @Assisted private val navigator: Navigator,
    private val starter: AppStarterStrategy
) : SplashScreenPresenter {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        start()
        ui.checkGooglePlayService()
    }

    override fun onDestroy() {
        disposables.clear()
        job.cancel()
    }

    internal fun start() {
        starter.initialize()
        // go is an extension declared inside AppStarterStrategy, so with makes starter the
        // dispatch receiver.
        with(starter) { navigator.go(scope) }
    }
}
