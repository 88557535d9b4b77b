/*
 * Dagger assisted factory contract for ProfileExperienceViewModel. The Intent and Navigator come
 * from the caller, and Dagger injects the rest.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProfileExperienceViewModelFactory {
    @NotNull
    ProfileExperienceViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
