/*
 * Assisted-injection factory: callers pass the IntlNavigator to create, and Dagger supplies the
 * rest of IntlHomeViewModel's dependencies.
 */
package com.valsatix.android.international.features.home;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface IntlHomeViewModelFactory {

    @NotNull
    IntlHomeViewModel create(@NotNull IntlNavigator navigator);
}
