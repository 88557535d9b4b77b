/*
 * Implements ChangePasswordPresenterFactory by passing each ChangePasswordUi to
 * ChangePasswordPresenterImpl_Factory, which adds the presenter's remaining dependencies, so
 * callers supply only the UI.
 */
package com.valsatix.android.features.changepassword;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ChangePasswordPresenterFactory_Impl implements ChangePasswordPresenterFactory {
  private final ChangePasswordPresenterImpl_Factory delegateFactory;

  ChangePasswordPresenterFactory_Impl(ChangePasswordPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChangePasswordPresenterImpl create(ChangePasswordUi ui) {
    return delegateFactory.get(ui);
  }

  /**
   * Wraps one new instance in an InstanceFactory, so every get() on the returned provider gives
   * back that same factory object.
   */
  public static Provider<ChangePasswordPresenterFactory> create(
      ChangePasswordPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ChangePasswordPresenterFactory_Impl(delegateFactory));
  }
}
