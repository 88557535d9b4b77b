/*
 * Performs Dagger field injection for IntlBaseActivity. injectMembers takes one value from each of
 * two Providers and assigns them to the activity's tracker and preferencesManager fields. The
 * constructor and the static create are equivalent. Each static inject method sets one field
 * directly, without a Provider.
 */
package com.valsatix.android.international.common;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntlBaseActivity_MembersInjector implements MembersInjector<IntlBaseActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  public IntlBaseActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<IntlBaseActivity> create(
      Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider) {
    return new IntlBaseActivity_MembersInjector(trackerProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(IntlBaseActivity instance) {
    // The tracker is set before the preferences manager. Neither assignment checks for null, so a
    // Provider that returns null leaves that field null.
    injectTracker(instance, trackerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.international.common.IntlBaseActivity.tracker")
  public static void injectTracker(IntlBaseActivity instance, IntlTracker tracker) {
    // This is a direct field write, so IntlBaseActivity.tracker and preferencesManager must be
    // non-private and visible in this package.
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.valsatix.android.international.common.IntlBaseActivity.preferencesManager")
  public static void injectPreferencesManager(IntlBaseActivity instance,
      IntlPreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
