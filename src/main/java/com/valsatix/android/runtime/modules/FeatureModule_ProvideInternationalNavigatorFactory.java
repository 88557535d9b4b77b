/*
 * Supplies an AppStarterStrategy for the international case by resolving an
 * InternationalAppStarterStrategy and handing it to
 * FeatureModule.INSTANCE.provideInternationalNavigator. It mirrors the default-navigator factory
 * and has the same return type, differing only in which strategy it feeds the module.
 */
package com.valsatix.android.runtime.modules;

import com.valsatix.android.features.onboarding.presenter.AppStarterStrategy;
import com.valsatix.android.features.onboarding.presenter.InternationalAppStarterStrategy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class FeatureModule_ProvideInternationalNavigatorFactory implements Factory<AppStarterStrategy> {
  private final Provider<InternationalAppStarterStrategy> internationalStrategyProvider;

  public FeatureModule_ProvideInternationalNavigatorFactory(
      Provider<InternationalAppStarterStrategy> internationalStrategyProvider) {
    this.internationalStrategyProvider = internationalStrategyProvider;
  }

  @Override
  public AppStarterStrategy get() {
    // Each call re-resolves the international strategy and re-invokes the module method, and
    // nothing is cached here.
    return provideInternationalNavigator(internationalStrategyProvider.get());
  }

  public static FeatureModule_ProvideInternationalNavigatorFactory create(
      Provider<InternationalAppStarterStrategy> internationalStrategyProvider) {
    return new FeatureModule_ProvideInternationalNavigatorFactory(internationalStrategyProvider);
  }

  public static AppStarterStrategy provideInternationalNavigator(
      InternationalAppStarterStrategy internationalStrategy) {
    // A null return from the module fails fast with a NullPointerException rather than reaching
    // injection sites.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideInternationalNavigator(internationalStrategy));
  }
}
