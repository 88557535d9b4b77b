/*
 * Builds search view models by merging four per-call arguments with two dependencies drawn from
 * providers. create() only stores the providers. get() fetches storage and tracker at call time
 * and passes all six values to the static newInstance, which calls the view model's constructor.
 */
package com.valsatix.android.international.features.search;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.tracking.IntlTracker;
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchViewModel_Factory {
  private final Provider<RecentSearchesStorage> recentSearchesStorageProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlSearchViewModel_Factory(
      Provider<RecentSearchesStorage> recentSearchesStorageProvider,
      Provider<IntlTracker> trackerProvider) {
    this.recentSearchesStorageProvider = recentSearchesStorageProvider;
    this.trackerProvider = trackerProvider;
  }

  public IntlSearchViewModel get(IntlNavigator navigator, PermissionManager permissionManager,
      FusedLocationProviderClient fusedLocationClient, Geocoder geocoder) {
    // Providers are read on each call, not at construction, so each view model receives whatever
    // the providers return at that moment. Caller arguments come first and provider values last,
    // matching the constructor's parameter order.
    return newInstance(navigator, permissionManager, fusedLocationClient, geocoder, recentSearchesStorageProvider.get(), trackerProvider.get());
  }

  public static IntlSearchViewModel_Factory create(
      Provider<RecentSearchesStorage> recentSearchesStorageProvider,
      Provider<IntlTracker> trackerProvider) {
    return new IntlSearchViewModel_Factory(recentSearchesStorageProvider, trackerProvider);
  }

  /**
   * Static, so code that already holds all six values can build a view model without any
   * providers.
   */
  public static IntlSearchViewModel newInstance(IntlNavigator navigator,
      PermissionManager permissionManager, FusedLocationProviderClient fusedLocationClient,
      Geocoder geocoder, RecentSearchesStorage recentSearchesStorage, IntlTracker tracker) {
    return new IntlSearchViewModel(navigator, permissionManager, fusedLocationClient, geocoder, recentSearchesStorage, tracker);
  }
}
