/*
 * Callers supply only the UI and the Navigator; the Dagger implementation adds the remaining
 * constructor dependencies of ResumeBuilderPresenterImpl.
 */
package com.valsatix.android.features.resumebuilder.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.resumebuilder.ui.ResumeBuilderUi;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

/**
 * A factory interface to generate a new ResumeBuilderPresenter instance.
 */
@AssistedFactory
public interface ResumeBuilderPresenterFactory {
    @NotNull
    ResumeBuilderPresenterImpl create(@NotNull ResumeBuilderUi ui, @NotNull Navigator navigator);
}
