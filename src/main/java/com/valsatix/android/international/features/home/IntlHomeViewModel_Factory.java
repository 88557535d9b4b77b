/*
 * Builds IntlHomeViewModel instances from an IntlNavigator given by the caller plus a
 * RecentSearchesStorage and an IntlTracker drawn from providers. IntlHomeViewModelFactory_Impl
 * calls get(navigator), which resolves both providers and ends in newInstance, the direct
 * constructor call.
 */
package com.valsatix.android.international.features.home;

import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.international.tracking.IntlTracker;
import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntlHomeViewModel_Factory {
  private final Provider<RecentSearchesStorage> recentSearchesStorageProvider;

  private final Provider<IntlTracker> trackerProvider;

  public IntlHomeViewModel_Factory(Provider<RecentSearchesStorage> recentSearchesStorageProvider,
      Provider<IntlTracker> trackerProvider) {
    this.recentSearchesStorageProvider = recentSearchesStorageProvider;
    this.trackerProvider = trackerProvider;
  }

  // Resolves both providers on every call and returns a new view model. The order (navigator,
  // storage, tracker) must match the IntlHomeViewModel constructor.
  public IntlHomeViewModel get(IntlNavigator navigator) {
    return newInstance(navigator, recentSearchesStorageProvider.get(), trackerProvider.get());
  }

  // Stores the providers only; nothing is resolved until get().
  public static IntlHomeViewModel_Factory create(
      Provider<RecentSearchesStorage> recentSearchesStorageProvider,
      Provider<IntlTracker> trackerProvider) {
    return new IntlHomeViewModel_Factory(recentSearchesStorageProvider, trackerProvider);
  }

  public static IntlHomeViewModel newInstance(IntlNavigator navigator,
      RecentSearchesStorage recentSearchesStorage, IntlTracker tracker) {
    return new IntlHomeViewModel(navigator, recentSearchesStorage, tracker);
  }
}
