/*
 * Builds IntlAccountViewModel instances by combining an IntlNavigator from the caller with a
 * preferences manager, resume manager and tracker taken from providers.
 * IntlAccountViewModelFactory_Impl reaches this class through get(navigator). Every path ends in
 * newInstance, a plain constructor call that also accepts arguments already resolved.
 */
package com.valsatix.android.international.features.account;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.app.IntlResumeManager;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntlAccountViewModel_Factory {
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlResumeManager> resumeManagerProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlAccountViewModel_Factory(Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  // Each call reads all three providers at that moment and constructs a new view model. The
  // argument order (navigator, preferences, resume, tracker) must match the IntlAccountViewModel
  // constructor.
  public IntlAccountViewModel get(IntlNavigator navigator) {
    return newInstance(navigator, preferencesManagerProvider.get(), resumeManagerProvider.get(), trackerProvider.get());
  }

  // Only stores the providers; none is resolved until get() runs.
  public static IntlAccountViewModel_Factory create(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    return new IntlAccountViewModel_Factory(preferencesManagerProvider, resumeManagerProvider, trackerProvider);
  }

  // Skips the providers and uses the given arguments as they are.
  public static IntlAccountViewModel newInstance(IntlNavigator navigator,
      IntlPreferencesManager preferencesManager, IntlResumeManager resumeManager,
      IntlTracker tracker) {
    return new IntlAccountViewModel(navigator, preferencesManager, resumeManager, tracker);
  }
}
