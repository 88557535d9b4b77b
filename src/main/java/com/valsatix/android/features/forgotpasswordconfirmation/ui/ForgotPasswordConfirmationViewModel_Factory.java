/*
 * Dagger factory that builds a ForgotPasswordConfirmationViewModel from one
 * OpenEmailAppResultHandler dependency. The constructor only stores the provider. Each get call
 * asks the provider for a handler and passes it to a new view model through newInstance.
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui;

import com.valsatix.android.features.externalnavigation.email.OpenEmailAppResultHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgotPasswordConfirmationViewModel_Factory implements Factory<ForgotPasswordConfirmationViewModel> {
  private final Provider<OpenEmailAppResultHandler> handlerProvider;

  public ForgotPasswordConfirmationViewModel_Factory(
      Provider<OpenEmailAppResultHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public ForgotPasswordConfirmationViewModel get() {
    // Builds a new view model on each call; whether the handler is shared depends on the provider.
    return newInstance(handlerProvider.get());
  }

  public static ForgotPasswordConfirmationViewModel_Factory create(
      Provider<OpenEmailAppResultHandler> handlerProvider) {
    return new ForgotPasswordConfirmationViewModel_Factory(handlerProvider);
  }

  public static ForgotPasswordConfirmationViewModel newInstance(
      OpenEmailAppResultHandler handler) {
    return new ForgotPasswordConfirmationViewModel(handler);
  }
}
