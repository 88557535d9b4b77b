/*
 * Entry point installed in the fragment component, so that component implements this interface and
 * Hilt_OnboardingExitDialog can cast its component to it to inject the dialog's fields.
 */
package com.valsatix.android.features.onboarding.exit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingExitDialog.class
)
@GeneratedEntryPoint
public interface OnboardingExitDialog_GeneratedInjector {
  void injectOnboardingExitDialog(OnboardingExitDialog onboardingExitDialog);
}
