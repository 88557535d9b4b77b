/*
 * Assisted factory: the caller supplies only the IntlNavigator, and Dagger fills in the view
 * model's other dependencies.
 */
package com.valsatix.android.international.features.uploadresume;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for creating instances of [IntlUploadResumeViewModel]
 */
@AssistedFactory
public interface IntlUploadResumeViewModelFactory {
    @NotNull
    IntlUploadResumeViewModel create(@NotNull IntlNavigator navigator);
}
