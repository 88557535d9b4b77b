/*
 * Implements the assisted factory by delegating to SignInPresenterImpl_Factory, passing the UI and
 * navigator straight through.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SignInUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInPresenterFactory_Impl implements SignInPresenterFactory {
  private final SignInPresenterImpl_Factory delegateFactory;

  SignInPresenterFactory_Impl(SignInPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SignInPresenterImpl create(SignInUi ui, Navigator navigator) {
    return delegateFactory.get(ui, navigator);
  }

  /**
   * Wraps one new factory instance in an InstanceFactory, so every get on the returned provider
   * yields that same SignInPresenterFactory object.
   */
  public static Provider<SignInPresenterFactory> create(
      SignInPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new SignInPresenterFactory_Impl(delegateFactory));
  }
}
