/*
 * Lets code holding a PendingRequestViewModel.Factory build a view model from a PendingState
 * alone: create forwards the state to the stored PendingRequestViewModel_Factory and returns
 * whatever its get yields.
 */
package com.valsatix.android.features.ccpa.datarequest.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class PendingRequestViewModel_Factory_Impl implements PendingRequestViewModel.Factory {
  private final PendingRequestViewModel_Factory delegateFactory;

  PendingRequestViewModel_Factory_Impl(PendingRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PendingRequestViewModel create(PendingState state) {
    return delegateFactory.get(state);
  }

  /**
   * The returned Provider always yields this one adapter, so every caller shares the same delegate
   * factory.
   */
  public static Provider<PendingRequestViewModel.Factory> create(
      PendingRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PendingRequestViewModel_Factory_Impl(delegateFactory));
  }
}
