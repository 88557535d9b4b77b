/*
 * Supplies InternationalAppStarterStrategy instances that need only two providers, a preferences
 * manager and a tracker, against six for the domestic factory. The two providers are kept from
 * construction and read on each get call, so every call constructs a new strategy unless the
 * binding around it caches one. newInstance builds a strategy directly from ready values, and
 * create builds the factory.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InternationalAppStarterStrategy_Factory implements Factory<InternationalAppStarterStrategy> {
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlTracker> trackerProvider;

  public InternationalAppStarterStrategy_Factory(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlTracker> trackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public InternationalAppStarterStrategy get() {
    return newInstance(preferencesManagerProvider.get(), trackerProvider.get());
  }

  public static InternationalAppStarterStrategy_Factory create(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlTracker> trackerProvider) {
    return new InternationalAppStarterStrategy_Factory(preferencesManagerProvider, trackerProvider);
  }

  public static InternationalAppStarterStrategy newInstance(
      IntlPreferencesManager preferencesManager, IntlTracker tracker) {
    return new InternationalAppStarterStrategy(preferencesManager, tracker);
  }
}
