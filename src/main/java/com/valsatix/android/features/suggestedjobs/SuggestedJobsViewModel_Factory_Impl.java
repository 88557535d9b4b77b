/*
 * Implements SuggestedJobsViewModel.Factory by forwarding the initial state to
 * SuggestedJobsViewModel_Factory, which supplies the injected dependencies.
 */
package com.valsatix.android.features.suggestedjobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SuggestedJobsViewModel_Factory_Impl implements SuggestedJobsViewModel.Factory {
  private final SuggestedJobsViewModel_Factory delegateFactory;

  SuggestedJobsViewModel_Factory_Impl(SuggestedJobsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SuggestedJobsViewModel create(SuggestedJobsState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Returns a provider holding this one instance, so every consumer gets the same factory object.
   */
  public static Provider<SuggestedJobsViewModel.Factory> create(
      SuggestedJobsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SuggestedJobsViewModel_Factory_Impl(delegateFactory));
  }
}
