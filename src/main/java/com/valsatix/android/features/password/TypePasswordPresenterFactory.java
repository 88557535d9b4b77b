/*
 * Assisted factory that builds a TypePasswordPresenterImpl for a given screen UI and Navigator,
 * with its remaining dependencies injected.
 */
package com.valsatix.android.features.password;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface TypePasswordPresenterFactory {
    @NotNull
    TypePasswordPresenterImpl create(@NotNull TypePasswordUi ui, @NotNull Navigator navigator);
}
