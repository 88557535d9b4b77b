/*
 * Callers supply only the UI and the Navigator; the Dagger implementation adds the remaining
 * constructor dependencies of ResumeOptionsPresenterImpl.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.resumebuilder.ui.ResumeOptionsUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

/**
 * A factory interface to generate a new ResumeOptionsPresenter instance.
 */
@AssistedFactory
public interface ResumeOptionsPresenterFactory {
    @NotNull
    ResumeOptionsPresenterImpl create(@NotNull ResumeOptionsUi ui, @NotNull Navigator navigator);
}
