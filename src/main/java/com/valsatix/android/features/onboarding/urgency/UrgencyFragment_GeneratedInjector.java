/*
 * Entry point in the fragment component that Hilt_UrgencyFragment casts its component to, so that
 * its inject() can fill UrgencyFragment's injected members.
 */
package com.valsatix.android.features.onboarding.urgency;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Originating class: com.valsatix.android.features.onboarding.urgency.UrgencyFragment

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
  topLevelClass = UrgencyFragment.class
)
public interface UrgencyFragment_GeneratedInjector {
  void injectUrgencyFragment(UrgencyFragment fragment);
}
