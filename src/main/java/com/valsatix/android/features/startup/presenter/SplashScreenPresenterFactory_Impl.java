/*
 * Implements SplashScreenPresenterFactory by passing the runtime view and navigator to
 * SplashScreenPresenterImpl_Factory, which adds the injected strategy.
 */
package com.valsatix.android.features.startup.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.startup.ui.SplashScreenUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashScreenPresenterFactory_Impl implements SplashScreenPresenterFactory {
  private final SplashScreenPresenterImpl_Factory delegateFactory;

  SplashScreenPresenterFactory_Impl(SplashScreenPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SplashScreenPresenterImpl create(SplashScreenUi view, Navigator navigator) {
    return delegateFactory.get(view, navigator);
  }

  /**
   * Wraps a single instance in a provider, so every consumer of that provider receives this same
   * factory object.
   */
  public static Provider<SplashScreenPresenterFactory> create(
      SplashScreenPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SplashScreenPresenterFactory_Impl(delegateFactory));
  }
}
