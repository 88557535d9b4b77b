/*
 * Implements the assisted factory by forwarding each create call to
 * IntlJobDetailsViewModel_Factory, which adds the injected dependencies to the intent and
 * navigator.
 */
package com.valsatix.android.international.features.jobdetails;

import android.content.Intent;

import com.valsatix.android.international.common.IntlNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlJobDetailsViewModelFactory_Impl implements IntlJobDetailsViewModelFactory {
  private final IntlJobDetailsViewModel_Factory delegateFactory;

  IntlJobDetailsViewModelFactory_Impl(IntlJobDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlJobDetailsViewModel create(Intent arguments, IntlNavigator navigator) {
    return delegateFactory.get(arguments, navigator);
  }

  /**
   * Wraps one implementation instance in a Provider, so every get on the returned provider yields
   * that same factory object.
   */
  public static Provider<IntlJobDetailsViewModelFactory> create(
      IntlJobDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlJobDetailsViewModelFactory_Impl(delegateFactory));
  }
}
