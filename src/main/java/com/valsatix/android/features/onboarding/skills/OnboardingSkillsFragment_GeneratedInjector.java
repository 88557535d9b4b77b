/*
 * Entry point installed in the fragment component; inject() casts the component to this type and
 * calls its single method to fill the skills fragment's members.
 */
package com.valsatix.android.features.onboarding.skills;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingSkillsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingSkillsFragment_GeneratedInjector {
  void injectOnboardingSkillsFragment(OnboardingSkillsFragment onboardingSkillsFragment);
}
