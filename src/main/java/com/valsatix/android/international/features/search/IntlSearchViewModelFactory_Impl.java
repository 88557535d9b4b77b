/*
 * Implements the search view-model factory by forwarding each create call to
 * IntlSearchViewModel_Factory. That factory adds recent-searches storage and a tracker from its
 * providers to the four caller arguments.
 */
package com.valsatix.android.international.features.search;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchViewModelFactory_Impl implements IntlSearchViewModelFactory {
  private final IntlSearchViewModel_Factory delegateFactory;

  IntlSearchViewModelFactory_Impl(IntlSearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlSearchViewModel create(IntlNavigator navigator, PermissionManager permissionManager,
      FusedLocationProviderClient fusedLocationClient, Geocoder geocoder) {
    // Argument order must match delegateFactory.get: navigator, permission manager, location
    // client, then geocoder.
    return delegateFactory.get(navigator, permissionManager, fusedLocationClient, geocoder);
  }

  /**
   * Wraps one factory instance in a provider that returns that same object on every get(), so all
   * injection sites share it.
   */
  public static Provider<IntlSearchViewModelFactory> create(
      IntlSearchViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlSearchViewModelFactory_Impl(delegateFactory));
  }
}
