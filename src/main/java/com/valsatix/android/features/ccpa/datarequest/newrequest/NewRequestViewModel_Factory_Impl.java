/*
 * Presents a NewRequestViewModel_Factory as the NewRequestViewModel.Factory interface: create
 * takes only the NewRequestState and forwards it to the delegate, which fills in the injected
 * dependencies.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class NewRequestViewModel_Factory_Impl implements NewRequestViewModel.Factory {
  private final NewRequestViewModel_Factory delegateFactory;

  NewRequestViewModel_Factory_Impl(NewRequestViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NewRequestViewModel create(NewRequestState state) {
    return delegateFactory.get(state);
  }

  /**
   * Wraps a single adapter instance in a Provider that returns that same instance on every get.
   */
  public static Provider<NewRequestViewModel.Factory> create(
      NewRequestViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NewRequestViewModel_Factory_Impl(delegateFactory));
  }
}
