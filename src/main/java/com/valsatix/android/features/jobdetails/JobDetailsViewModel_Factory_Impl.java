/*
 * Adapts JobDetailsViewModel_Factory to the JobDetailsViewModel.Factory interface.
 * create(initialState) forwards the state to the delegate's get, and the static create wraps a
 * single adapter in an InstanceFactory, so every lookup returns that same adapter.
 */
package com.valsatix.android.features.jobdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class JobDetailsViewModel_Factory_Impl implements JobDetailsViewModel.Factory {
  private final JobDetailsViewModel_Factory delegateFactory;

  JobDetailsViewModel_Factory_Impl(JobDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JobDetailsViewModel create(JobDetailsState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<JobDetailsViewModel.Factory> create(
      JobDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new JobDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
