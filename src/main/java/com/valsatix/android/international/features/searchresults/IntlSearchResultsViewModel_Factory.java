/*
 * Builds search-results view models from three per-call arguments plus four provider-backed
 * dependencies: tracker, search resource, preferences manager and zip-alerts resource. create()
 * only stores the providers. get() fetches the four values at call time and passes all seven to
 * the static newInstance, which calls the view model's constructor.
 */
package com.valsatix.android.international.features.searchresults;

import android.content.Intent;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlBaseActivity;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.repository.resource.IntlSearchResource;
import com.valsatix.android.international.repository.resource.IntlZipAlertsResource;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchResultsViewModel_Factory {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlSearchResource> searchResourceProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlZipAlertsResource> zipAlertsResourceProvider;

  public IntlSearchResultsViewModel_Factory(Provider<IntlTracker> trackerProvider,
      Provider<IntlSearchResource> searchResourceProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlZipAlertsResource> zipAlertsResourceProvider) {
    this.trackerProvider = trackerProvider;
    this.searchResourceProvider = searchResourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.zipAlertsResourceProvider = zipAlertsResourceProvider;
  }

  public IntlSearchResultsViewModel get(Intent intent, IntlBaseActivity activity,
      IntlNavigator navigator) {
    // The four providers are read on every call, so each view model gets fresh lookups. The order
    // intent, activity, navigator, tracker, search resource, preferences, zip alerts must match
    // newInstance and the constructor.
    return newInstance(intent, activity, navigator, trackerProvider.get(), searchResourceProvider.get(), preferencesManagerProvider.get(), zipAlertsResourceProvider.get());
  }

  public static IntlSearchResultsViewModel_Factory create(Provider<IntlTracker> trackerProvider,
      Provider<IntlSearchResource> searchResourceProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlZipAlertsResource> zipAlertsResourceProvider) {
    return new IntlSearchResultsViewModel_Factory(trackerProvider, searchResourceProvider, preferencesManagerProvider, zipAlertsResourceProvider);
  }

  /**
   * Static, so code that already holds all seven values can build a view model directly without
   * providers.
   */
  public static IntlSearchResultsViewModel newInstance(Intent intent, IntlBaseActivity activity,
      IntlNavigator navigator, IntlTracker tracker, IntlSearchResource searchResource,
      IntlPreferencesManager preferencesManager,
      IntlZipAlertsResource zipAlertsResource) {
    return new IntlSearchResultsViewModel(intent, activity, navigator, tracker, searchResource, preferencesManager, zipAlertsResource);
  }
}
