/*
 * Builds IntlPersonalInfoViewModel from a call-time intent and navigator plus a preferences
 * manager and tracker read from providers. get reads both providers on every call and passes all
 * four values to newInstance, which only calls the constructor.
 */
package com.valsatix.android.international.features.personalinfo;

import android.content.Intent;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlPersonalInfoViewModel_Factory {
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlPersonalInfoViewModel_Factory(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlTracker> trackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public IntlPersonalInfoViewModel get(Intent arguments, IntlNavigator navigator) {
    // For example, each call to the assisted create reaches here and gets new provider values;
    // nothing from a previous call is kept.
    return newInstance(arguments, navigator, preferencesManagerProvider.get(), trackerProvider.get());
  }

  public static IntlPersonalInfoViewModel_Factory create(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlTracker> trackerProvider) {
    return new IntlPersonalInfoViewModel_Factory(preferencesManagerProvider, trackerProvider);
  }

  /**
   * Usable without providers when all four values are already at hand; the argument order follows
   * the constructor.
   */
  public static IntlPersonalInfoViewModel newInstance(Intent arguments, IntlNavigator navigator,
      IntlPreferencesManager preferencesManager, IntlTracker tracker) {
    return new IntlPersonalInfoViewModel(arguments, navigator, preferencesManager, tracker);
  }
}
