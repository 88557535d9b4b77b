/*
 * Bridges the StatusViewModel.Factory interface to StatusViewModel_Factory: create passes the
 * StatusState through to the delegate's get, which supplies the other constructor arguments.
 */
package com.valsatix.android.features.ccpa.datarequest.status;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class StatusViewModel_Factory_Impl implements StatusViewModel.Factory {
  private final StatusViewModel_Factory delegateFactory;

  StatusViewModel_Factory_Impl(StatusViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatusViewModel create(StatusState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps one adapter in a Provider that returns that same adapter each time it is asked.
   */
  public static Provider<StatusViewModel.Factory> create(StatusViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new StatusViewModel_Factory_Impl(delegateFactory));
  }
}
