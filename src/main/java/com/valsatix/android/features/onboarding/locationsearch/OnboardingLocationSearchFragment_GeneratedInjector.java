/*
 * Declares the one method that Hilt_OnboardingLocationSearchFragment.inject calls, after casting
 * the fragment component to this interface, to fill OnboardingLocationSearchFragment's injected
 * members.
 */
package com.valsatix.android.features.onboarding.locationsearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, so the component built for each fragment can
 * inject an OnboardingLocationSearchFragment.
 */
@SuppressWarnings("ALL")
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingLocationSearchFragment.class
)
@GeneratedEntryPoint
public interface OnboardingLocationSearchFragment_GeneratedInjector {
  void injectOnboardingLocationSearchFragment(OnboardingLocationSearchFragment onboardingLocationSearchFragment);
}
