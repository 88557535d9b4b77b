/*
 * Implements CcpaOptOutViewModelFactory by forwarding each Navigator to
 * CcpaOptOutViewModel_Factory, which adds the view model's other dependencies, so callers supply
 * only the Navigator.
 */
package com.valsatix.android.features.ccpa.optout;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class CcpaOptOutViewModelFactory_Impl implements CcpaOptOutViewModelFactory {
  private final CcpaOptOutViewModel_Factory delegateFactory;

  CcpaOptOutViewModelFactory_Impl(CcpaOptOutViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CcpaOptOutViewModel create(Navigator navigator) {
    return delegateFactory.get(navigator);
  }

  /**
   * Wraps one new instance in an InstanceFactory, so every get() on the returned provider yields
   * that same factory object.
   */
  public static Provider<CcpaOptOutViewModelFactory> create(
      CcpaOptOutViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CcpaOptOutViewModelFactory_Impl(delegateFactory));
  }
}
