/*
 * Declares the Dagger assisted factory that builds a ProfileReviewViewModel from a caller-supplied
 * Intent and Navigator, with its other dependencies injected.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProfileReviewViewModelFactory {
    @NotNull
    ProfileReviewViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
