package com.valsatix.android.features.startup.ui

interface SplashScreenUi {

    /**
     * Shows the Google Play services error dialog when the problem can be resolved by the user.
     */
    fun checkGooglePlayService()
}
