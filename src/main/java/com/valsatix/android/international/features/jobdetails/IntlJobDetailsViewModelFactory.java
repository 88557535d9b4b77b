/*
 * Assisted factory that builds IntlJobDetailsViewModel from an intent and navigator the caller
 * supplies, while Dagger provides the rest.
 */
package com.valsatix.android.international.features.jobdetails;

import android.content.Intent;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface IntlJobDetailsViewModelFactory {
   @NotNull
   IntlJobDetailsViewModel create(@NotNull Intent intent, @NotNull IntlNavigator navigator);
}
