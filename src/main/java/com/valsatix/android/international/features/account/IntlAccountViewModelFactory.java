/*
 * Assisted-injection factory: the caller supplies the IntlNavigator when creating the view model,
 * and Dagger supplies IntlAccountViewModel's other dependencies.
 */
package com.valsatix.android.international.features.account;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface IntlAccountViewModelFactory {

    @NotNull
    IntlAccountViewModel create(@NotNull IntlNavigator navigator);
}
