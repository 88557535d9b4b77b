/*
 * Implements IntlHomeViewModelFactory by delegating create(navigator) to
 * IntlHomeViewModel_Factory.get, so each call constructs a new IntlHomeViewModel with injected
 * dependencies.
 */
package com.valsatix.android.international.features.home;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntlHomeViewModelFactory_Impl implements IntlHomeViewModelFactory {
  private final IntlHomeViewModel_Factory delegateFactory;

  IntlHomeViewModelFactory_Impl(IntlHomeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlHomeViewModel create(IntlNavigator navigator) {
    return delegateFactory.get(navigator);
  }

  // The InstanceFactory holds one Impl, and the Provider returns that same object on every get().
  public static Provider<IntlHomeViewModelFactory> create(IntlHomeViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlHomeViewModelFactory_Impl(delegateFactory));
  }
}
