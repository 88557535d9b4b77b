/*
 * Implements IntlAccountViewModelFactory by forwarding each create(navigator) call to
 * IntlAccountViewModel_Factory.get, which adds the injected dependencies, so every call builds a
 * new view model.
 */
package com.valsatix.android.international.features.account;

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
public final class IntlAccountViewModelFactory_Impl implements IntlAccountViewModelFactory {
  private final IntlAccountViewModel_Factory delegateFactory;

  IntlAccountViewModelFactory_Impl(IntlAccountViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlAccountViewModel create(IntlNavigator navigator) {
    return delegateFactory.get(navigator);
  }

  // Wraps a single Impl in an InstanceFactory, so the returned Provider hands back that same
  // instance on every get().
  public static Provider<IntlAccountViewModelFactory> create(
      IntlAccountViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlAccountViewModelFactory_Impl(delegateFactory));
  }
}
