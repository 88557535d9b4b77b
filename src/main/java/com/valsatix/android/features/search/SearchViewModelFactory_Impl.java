/*
 * Implements SearchViewModelFactory by forwarding every create() call to
 * SearchViewModel_Factory.get with the same five arguments in the same order, so building the view
 * model is left to that delegate. The static create wraps one instance in InstanceFactory,
 * exposing it as a Provider that returns that same factory object each time.
 */
package com.valsatix.android.features.search;

import android.content.Intent;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.search.older.SearchViewModel;
import com.valsatix.android.features.search.older.SearchViewModel_Factory;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SearchViewModelFactory_Impl implements SearchViewModelFactory {
  private final SearchViewModel_Factory delegateFactory;

  // Package-private constructor. Code outside the package obtains this factory through the static
  // create method.
  SearchViewModelFactory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(Intent intent, Navigator navigator,
      PermissionManager permissionManager, FusedLocationProviderClient locationClient,
      Geocoder geocoder) {
    return delegateFactory.get(intent, navigator, permissionManager, locationClient, geocoder);
  }

  public static Provider<SearchViewModelFactory> create(
      SearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SearchViewModelFactory_Impl(delegateFactory));
  }
}
