/*
 * Hilt entry point in the fragment component. Through injectProfileExperienceFragment,
 * ProfileExperienceFragment receives its @Inject members from that component.
 */
package com.valsatix.android.features.profile.feature.experience;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileExperienceFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileExperienceFragment_GeneratedInjector {
  void injectProfileExperienceFragment(ProfileExperienceFragment profileExperienceFragment);
}
