/*
 * Entry point installed in the fragment component. Hilt_OnboardingLocationFragment casts its
 * component to this type and calls it once to inject an OnboardingLocationFragment's members.
 */
package com.valsatix.android.features.onboarding.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingLocationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingLocationFragment_GeneratedInjector {
  void injectOnboardingLocationFragment(OnboardingLocationFragment onboardingLocationFragment);
}
