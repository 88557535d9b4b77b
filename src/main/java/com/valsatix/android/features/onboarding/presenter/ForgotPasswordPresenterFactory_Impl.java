/*
 * Implements the forgot-password assisted factory by handing the UI to the delegate factory, which
 * adds the injected dependencies and builds the presenter. The static create wraps one instance of
 * this class in a provider that returns that same instance on every get.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.onboarding.ui.ForgotPasswordUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgotPasswordPresenterFactory_Impl implements ForgotPasswordPresenterFactory {
  private final ForgotPasswordPresenterImpl_Factory delegateFactory;

  ForgotPasswordPresenterFactory_Impl(ForgotPasswordPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ForgotPasswordPresenterImpl create(ForgotPasswordUi forgotPasswordUi) {
    return delegateFactory.get(forgotPasswordUi);
  }

  public static Provider<ForgotPasswordPresenterFactory> create(
      ForgotPasswordPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new ForgotPasswordPresenterFactory_Impl(delegateFactory));
  }
}
