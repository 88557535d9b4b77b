/*
 * Makes DeletionStatusViewModel_Factory usable as a DeletionStatusViewModel.Factory: create hands
 * its DeletionStatusState to the delegate's get and returns the view model built there with the
 * injected dependencies.
 */
package com.valsatix.android.features.ccpa.delete.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeletionStatusViewModel_Factory_Impl implements DeletionStatusViewModel.Factory {
  private final DeletionStatusViewModel_Factory delegateFactory;

  DeletionStatusViewModel_Factory_Impl(DeletionStatusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeletionStatusViewModel create(DeletionStatusState state) {
    return delegateFactory.get(state);
  }

  /**
   * The Provider returned here always gives back the one adapter built in this call.
   */
  public static Provider<DeletionStatusViewModel.Factory> create(
      DeletionStatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new DeletionStatusViewModel_Factory_Impl(delegateFactory));
  }
}
