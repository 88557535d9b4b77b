/*
 * Builds SplashScreenPresenterImpl from two caller-supplied values, the UI and the navigator, plus
 * an AppStarterStrategy taken from a provider. It does not implement a provider interface, because
 * its get needs those runtime arguments.
 */
package com.valsatix.android.features.startup.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.startup.ui.SplashScreenUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenPresenterImpl_Factory {
  private final Provider<AppStarterStrategy> strategyProvider;

  public SplashScreenPresenterImpl_Factory(Provider<AppStarterStrategy> strategyProvider) {
    this.strategyProvider = strategyProvider;
  }

  public static SplashScreenPresenterImpl_Factory create(
      Provider<AppStarterStrategy> strategyProvider) {
    return new SplashScreenPresenterImpl_Factory(strategyProvider);
  }

  public static SplashScreenPresenterImpl newInstance(SplashScreenUi view, Navigator navigator,
      AppStarterStrategy strategy) {
    return new SplashScreenPresenterImpl(view, navigator, strategy);
  }

  /**
   * Each call asks the provider for a strategy, so whether presenters share one depends on the
   * strategy binding.
   */
  public SplashScreenPresenterImpl get(SplashScreenUi view, Navigator navigator) {
    return newInstance(view, navigator, strategyProvider.get());
  }
}
