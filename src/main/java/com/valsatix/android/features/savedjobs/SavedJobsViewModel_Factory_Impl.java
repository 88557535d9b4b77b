/*
 * Adapts SavedJobsViewModel_Factory to the SavedJobsViewModel.Factory interface. Callers pass an
 * initial SavedJobsState and get back a view model built by the delegate's get. The static create
 * wraps one adapter in a Provider that hands out that same instance.
 */
package com.valsatix.android.features.savedjobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavedJobsViewModel_Factory_Impl implements SavedJobsViewModel.Factory {
  private final SavedJobsViewModel_Factory delegateFactory;

  SavedJobsViewModel_Factory_Impl(SavedJobsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SavedJobsViewModel create(SavedJobsState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<SavedJobsViewModel.Factory> create(SavedJobsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SavedJobsViewModel_Factory_Impl(delegateFactory));
  }
}
