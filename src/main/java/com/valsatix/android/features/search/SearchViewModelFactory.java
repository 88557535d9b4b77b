/*
 * Assisted-injection factory for the older SearchViewModel. Callers supply the runtime values: the
 * launching Intent, a Navigator, a PermissionManager, a FusedLocationProviderClient and a
 * Geocoder. Dagger supplies any remaining constructor dependencies. SearchActivity receives an
 * implementation of this interface through its viewModelFactory field.
 */
package com.valsatix.android.features.search;

import android.content.Intent;
import android.location.Geocoder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.search.older.SearchViewModel;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface SearchViewModelFactory {
    @NotNull SearchViewModel create(@NotNull Intent intent, @NotNull Navigator navigator,
                            @NotNull PermissionManager permissionManager,
                            @NotNull FusedLocationProviderClient locationClient,
                            @NotNull Geocoder geocoder);
}
