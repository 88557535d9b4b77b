/*
 * Dagger assisted factory for the search view model. Callers pass the navigator, permission
 * manager, location client and geocoder at call time, and Dagger supplies the remaining
 * constructor arguments.
 */
package com.valsatix.android.international.features.search;

import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.valsatix.android.international.common.IntlNavigator;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface IntlSearchViewModelFactory {

  @NotNull
  IntlSearchViewModel create(
      @NotNull IntlNavigator navigator, @NotNull PermissionManager permissionManager,
      @NotNull FusedLocationProviderClient fusedLocationClient, @NotNull Geocoder geocoder);
}
