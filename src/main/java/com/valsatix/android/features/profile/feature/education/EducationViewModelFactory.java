/*
 * Declares the Dagger assisted factory that builds an EducationViewModel from an Intent and
 * Navigator given at call time.
 */
package com.valsatix.android.features.profile.feature.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface EducationViewModelFactory {
    @NotNull
    EducationViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
