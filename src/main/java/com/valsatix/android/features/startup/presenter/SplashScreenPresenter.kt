/*
 * Lifecycle contract for the splash screen presenter; SplashScreenPresenterImpl implements it.
 */
package com.valsatix.android.features.startup.presenter

interface SplashScreenPresenter {
    fun onCreate()
    fun onDestroy()
}
