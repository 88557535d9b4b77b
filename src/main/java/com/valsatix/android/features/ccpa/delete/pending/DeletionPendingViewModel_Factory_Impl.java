/*
 * Exposes DeletionPendingViewModel_Factory through the DeletionPendingViewModel.Factory interface:
 * create forwards the DeletionPendingState to the delegate's get, which adds the injected
 * dependencies and returns the view model.
 */
package com.valsatix.android.features.ccpa.delete.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeletionPendingViewModel_Factory_Impl implements DeletionPendingViewModel.Factory {
  private final DeletionPendingViewModel_Factory delegateFactory;

  DeletionPendingViewModel_Factory_Impl(DeletionPendingViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeletionPendingViewModel create(DeletionPendingState state) {
    return delegateFactory.get(state);
  }

  /**
   * Returns a Provider bound to a single new adapter, so each get on it yields that adapter.
   */
  public static Provider<DeletionPendingViewModel.Factory> create(
      DeletionPendingViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeletionPendingViewModel_Factory_Impl(delegateFactory));
  }
}
