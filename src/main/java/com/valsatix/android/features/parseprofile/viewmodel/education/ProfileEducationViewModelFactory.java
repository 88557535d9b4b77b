/*
 * Dagger assisted factory contract for ProfileEducationViewModel. The caller supplies the Intent
 * and Navigator on each call, and Dagger fills the remaining constructor arguments from its graph.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProfileEducationViewModelFactory {
    @NotNull
    ProfileEducationViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
