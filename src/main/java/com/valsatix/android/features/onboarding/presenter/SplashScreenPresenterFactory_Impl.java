/*
 * Implements the splash assisted factory by handing the UI, the navigator and the Lazy wrapper,
 * untouched, to SplashScreenPresenterImpl_Factory.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SplashScreenUi;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SplashScreenPresenterFactory_Impl implements SplashScreenPresenterFactory {
  private final SplashScreenPresenterImpl_Factory delegateFactory;

  SplashScreenPresenterFactory_Impl(SplashScreenPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Calls only delegateFactory.get and never calls get on branchSession itself.
   */
  @Override
  public SplashScreenPresenterImpl create(SplashScreenUi ui, Navigator navigator,
      Lazy<BranchSession> branchSession) {
    return delegateFactory.get(ui, navigator, branchSession);
  }

  /**
   * Wraps a single factory instance in InstanceFactory, so the returned provider hands back that
   * same SplashScreenPresenterFactory on every get.
   */
  public static Provider<SplashScreenPresenterFactory> create(
      SplashScreenPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SplashScreenPresenterFactory_Impl(delegateFactory));
  }
}
