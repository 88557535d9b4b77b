/*
 * Supplies the AppStarterStrategy used as the default navigator. get resolves a
 * DomesticAppStarterStrategy and passes it through FeatureModule.INSTANCE.provideDefaultNavigator,
 * whose return becomes the injected value.
 */
package com.valsatix.android.runtime.modules;

import com.valsatix.android.features.onboarding.presenter.AppStarterStrategy;
import com.valsatix.android.features.onboarding.presenter.DomesticAppStarterStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class FeatureModule_ProvideDefaultNavigatorFactory implements Factory<AppStarterStrategy> {
  private final Provider<DomesticAppStarterStrategy> domesticStrategyProvider;

  public FeatureModule_ProvideDefaultNavigatorFactory(
      Provider<DomesticAppStarterStrategy> domesticStrategyProvider) {
    this.domesticStrategyProvider = domesticStrategyProvider;
  }

  @Override
  public AppStarterStrategy get() {
    // The domestic strategy is fetched from its provider on each call, and this factory holds no
    // instance of its own.
    return provideDefaultNavigator(domesticStrategyProvider.get());
  }

  public static FeatureModule_ProvideDefaultNavigatorFactory create(
      Provider<DomesticAppStarterStrategy> domesticStrategyProvider) {
    return new FeatureModule_ProvideDefaultNavigatorFactory(domesticStrategyProvider);
  }

  public static AppStarterStrategy provideDefaultNavigator(
      DomesticAppStarterStrategy domesticStrategy) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null strategy.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideDefaultNavigator(domesticStrategy));
  }
}
