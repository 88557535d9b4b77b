/*
 * Builds IntlJobDetailsViewModel from two call-time arguments, the intent and navigator, plus five
 * dependencies taken from providers. get pulls a value from each provider on every call and passes
 * everything to newInstance, which only runs the view model's constructor. create is a static
 * alternative to the constructor.
 */
package com.valsatix.android.international.features.jobdetails;

import android.content.Intent;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.app.IntlResumeManager;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.repository.resource.IntlClickTrackingResource;
import com.valsatix.android.international.repository.resource.IntlJobResource;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlJobDetailsViewModel_Factory {
  /**
   * Providers are held rather than values, so each get call asks them again; get calls them in the
   * same order as newInstance's parameters.
   */
  private final Provider<IntlJobResource> resourceProvider;

  private final Provider<IntlClickTrackingResource> clickTrackingResourceProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlResumeManager> resumeManagerProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlJobDetailsViewModel_Factory(Provider<IntlJobResource> resourceProvider,
      Provider<IntlClickTrackingResource> clickTrackingResourceProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    this.resourceProvider = resourceProvider;
    this.clickTrackingResourceProvider = clickTrackingResourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.resumeManagerProvider = resumeManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public IntlJobDetailsViewModel get(Intent arguments, IntlNavigator navigator) {
    // For example, two create calls through the assisted factory give two view models, each built
    // with whatever the five providers return at that moment; the intent and navigator pass
    // straight through and are never stored here.
    return newInstance(arguments, navigator, resourceProvider.get(), clickTrackingResourceProvider.get(), preferencesManagerProvider.get(), resumeManagerProvider.get(), trackerProvider.get());
  }

  public static IntlJobDetailsViewModel_Factory create(
      Provider<IntlJobResource> resourceProvider,
      Provider<IntlClickTrackingResource> clickTrackingResourceProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlResumeManager> resumeManagerProvider, Provider<IntlTracker> trackerProvider) {
    return new IntlJobDetailsViewModel_Factory(resourceProvider, clickTrackingResourceProvider, preferencesManagerProvider, resumeManagerProvider, trackerProvider);
  }

  /**
   * Static, so code that already has all seven values can build the view model without providers;
   * the argument order must match the constructor exactly.
   */
  public static IntlJobDetailsViewModel newInstance(Intent arguments, IntlNavigator navigator,
      IntlJobResource resource, IntlClickTrackingResource clickTrackingResource,
      IntlPreferencesManager preferencesManager, IntlResumeManager resumeManager,
      IntlTracker tracker) {
    return new IntlJobDetailsViewModel(arguments, navigator, resource, clickTrackingResource, preferencesManager, resumeManager, tracker);
  }
}
