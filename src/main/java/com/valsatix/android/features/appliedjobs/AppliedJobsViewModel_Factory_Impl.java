/*
 * Adapts the assisted factory interface onto a delegate factory: callers ask for an
 * AppliedJobsViewModel with an AppliedJobsState, and the delegate supplies every other dependency.
 */
package com.valsatix.android.features.appliedjobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AppliedJobsViewModel_Factory_Impl implements AppliedJobsViewModel.Factory {
  private final AppliedJobsViewModel_Factory delegateFactory;

  AppliedJobsViewModel_Factory_Impl(AppliedJobsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppliedJobsViewModel create(AppliedJobsState state) {
    return delegateFactory.get(state);
  }

  public static Provider<AppliedJobsViewModel.Factory> create(
      AppliedJobsViewModel_Factory delegateFactory) {
    // Wraps one instance in an InstanceFactory, so each get on the returned Provider yields that
    // same factory object.
    return InstanceFactory.create(new AppliedJobsViewModel_Factory_Impl(delegateFactory));
  }
}
