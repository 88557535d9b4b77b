/*
 * Adapts ExternalJobViewModel_Factory to the ExternalJobViewModel.Factory interface: create passes
 * the initial ExternalJobState to the wrapped factory's get, which builds the view model.
 */
package com.valsatix.android.features.externaljob;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ExternalJobViewModel_Factory_Impl implements ExternalJobViewModel.Factory {
  private final ExternalJobViewModel_Factory factory;

  ExternalJobViewModel_Factory_Impl(ExternalJobViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ExternalJobViewModel create(ExternalJobState initialState) {
    return factory.get(initialState);
  }

  public static Provider<ExternalJobViewModel.Factory> create(
      ExternalJobViewModel_Factory factory) {
    // Wraps one adapter instance, so every lookup through the returned provider gives back that
    // same Factory.
    return InstanceFactory.create(new ExternalJobViewModel_Factory_Impl(factory));
  }
}
