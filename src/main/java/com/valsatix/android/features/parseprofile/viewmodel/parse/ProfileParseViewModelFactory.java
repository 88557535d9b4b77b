/*
 * Assisted factory contract for ProfileParseViewModel. Only the Navigator comes from the caller,
 * and the manager is injected.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProfileParseViewModelFactory {
    @NotNull
    ProfileParseViewModel create(@NotNull Navigator navigator);
}
