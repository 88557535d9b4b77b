/*
 * Dagger generates this factory; it builds SplashScreenPresenterImpl from a runtime UI and
 * Navigator while injecting the starter strategy itself.
 */
package com.valsatix.android.features.startup.presenter

import com.valsatix.android.features.common.Navigator
import com.valsatix.android.features.startup.ui.SplashScreenUi
import dagger.assisted.AssistedFactory

@AssistedFactory
interface SplashScreenPresenterFactory {
    fun create(
        ui: SplashScreenUi,
        navigator: Navigator
    ): SplashScreenPresenterImpl
}
