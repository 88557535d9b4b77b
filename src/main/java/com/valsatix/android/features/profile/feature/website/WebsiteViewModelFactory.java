/*
 * Assisted factory contract: a caller passes a Navigator at runtime and gets a WebsiteViewModel,
 * whose other dependencies come from injection.
 */
package com.valsatix.android.features.profile.feature.website;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.website.older.WebsiteViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface WebsiteViewModelFactory {

    @NotNull
    WebsiteViewModel create(@NotNull Navigator navigator);
}
