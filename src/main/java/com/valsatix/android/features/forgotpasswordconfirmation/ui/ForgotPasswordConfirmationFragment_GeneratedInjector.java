/*
 * Declares the Hilt entry point, installed in the fragment component, that injects fields into a
 * ForgotPasswordConfirmationFragment; the fragment's base class casts its component to this
 * interface to call it.
 */
package com.valsatix.android.features.forgotpasswordconfirmation.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForgotPasswordConfirmationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForgotPasswordConfirmationFragment_GeneratedInjector {
  void injectForgotPasswordConfirmationFragment(
      ForgotPasswordConfirmationFragment forgotPasswordConfirmationFragment);
}
