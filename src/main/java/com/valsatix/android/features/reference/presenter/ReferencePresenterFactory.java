/*
 * Dagger generates the implementation of this factory. ReferencesActivity calls create once in
 * onCreate, passing its UI and its lifecycle scope.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.ReferencesUi;

import dagger.assisted.AssistedFactory;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

/**
 * Assisted factory: the UI and the screen's coroutine scope come from the caller, the rest from the
 * object graph.
 */
@AssistedFactory
public interface ReferencePresenterFactory {
    /**
     * The factory returns the concrete class, and the activity holds the result as a
     * ReferencePresenter.
     */
    @NotNull
    ReferencePresenterImpl create(@NotNull ReferencesUi ui, @NotNull CoroutineScope scope);
}
