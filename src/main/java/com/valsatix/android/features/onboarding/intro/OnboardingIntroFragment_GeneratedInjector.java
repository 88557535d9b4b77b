/*
 * Entry point that the fragment component exposes, through which
 * Hilt_OnboardingIntroFragment.inject passes itself for field injection.
 */
package com.valsatix.android.features.onboarding.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installing in FragmentComponent makes that component implement this interface, so the cast in
 * inject succeeds.
 */
@OriginatingElement(
    topLevelClass = OnboardingIntroFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingIntroFragment_GeneratedInjector {
  void injectOnboardingIntroFragment(OnboardingIntroFragment fragment);
}
