/*
 * Hilt entry point in the fragment component. Through injectProfileResumeFragment,
 * ProfileResumeFragment receives its @Inject members from that component.
 */
package com.valsatix.android.features.profile.feature.resume;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileResumeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileResumeFragment_GeneratedInjector {
  void injectProfileResumeFragment(ProfileResumeFragment profileResumeFragment);
}
