/*
 * Builds IntlUploadResumeViewModel instances from a navigator passed in by the caller plus a
 * preferences manager, resume manager and tracker taken from providers. get fetches those three
 * dependencies and passes all four values to newInstance, which calls the constructor. create is a
 * static builder that takes the same providers. The assisted-factory implementation holds one of
 * these objects and calls get.
 */
package com.valsatix.android.international.features.uploadresume;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.app.IntlResumeManager;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlUploadResumeViewModel_Factory {
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlResumeManager> resumeManagerProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlUploadResumeViewModel_Factory(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public IntlUploadResumeViewModel get(IntlNavigator navigator) {
    // The providers are queried on each call rather than once in the constructor, so each view
    // model gets whatever they supply at that moment. The argument order must match the view
    // model's constructor.
    return newInstance(navigator, preferencesManagerProvider.get(), resumeManagerProvider.get(), trackerProvider.get());
  }

  public static IntlUploadResumeViewModel_Factory create(
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    return new IntlUploadResumeViewModel_Factory(preferencesManagerProvider, resumeManagerProvider, trackerProvider);
  }

  public static IntlUploadResumeViewModel newInstance(IntlNavigator navigator,
      IntlPreferencesManager preferencesManager, IntlResumeManager resumeManager,
      IntlTracker tracker) {
    return new IntlUploadResumeViewModel(navigator, preferencesManager, resumeManager, tracker);
  }
}
