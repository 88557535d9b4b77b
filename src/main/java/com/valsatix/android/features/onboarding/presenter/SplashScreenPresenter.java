/*
 * Splash screen presenter lifecycle hooks for screen creation and destruction.
 */
package com.valsatix.android.features.onboarding.presenter;

public interface SplashScreenPresenter {

    void onCreate();

    void onDestroy();

}
