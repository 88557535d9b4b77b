/*
 * Dagger factory for the String key that ForgotPasswordConfirmationViewModel_HiltModules.KeyModule
 * supplies. It holds no state, so one shared instance, created lazily in InstanceHolder, serves
 * every create call, and get simply delegates to provide.
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ForgotPasswordConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordConfirmationViewModel_HiltModules_KeyModule_ProvideFactory create()
  {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an error instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordConfirmationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgotPasswordConfirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordConfirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
