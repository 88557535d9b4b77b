/*
 * Builds IntlTracker instances for Dagger by constructor injection, combining an
 * IntlPreferencesManager with a MixpanelAPI client. get() resolves both providers, preferences
 * first, and calls newInstance, which constructs a new tracker on every call. Sharing one tracker
 * is left to the scope applied wherever this factory is used.
 */
package com.valsatix.android.international.tracking;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.valsatix.android.international.app.IntlPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlTracker_Factory implements Factory<IntlTracker> {
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public IntlTracker_Factory(Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public IntlTracker get() {
    return newInstance(preferencesManagerProvider.get(), mixpanelProvider.get());
  }

  public static IntlTracker_Factory create(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<MixpanelAPI> mixpanelProvider) {
    return new IntlTracker_Factory(preferencesManagerProvider, mixpanelProvider);
  }

  public static IntlTracker newInstance(IntlPreferencesManager preferencesManager,
      MixpanelAPI mixpanel) {
    // Unlike the module factories, this applies no null check, because the result comes straight
    // from a constructor.
    return new IntlTracker(preferencesManager, mixpanel);
  }
}
