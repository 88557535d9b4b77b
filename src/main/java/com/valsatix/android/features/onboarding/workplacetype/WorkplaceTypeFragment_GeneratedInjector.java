/*
 * Entry point in the fragment component that Hilt_WorkplaceTypeFragment casts its component to, so
 * that its inject() can fill WorkplaceTypeFragment's injected members.
 */
package com.valsatix.android.features.onboarding.workplacetype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Originating class: com.valsatix.android.features.onboarding.workplacetype.WorkplaceTypeFragment

@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
  topLevelClass = WorkplaceTypeFragment.class
)
public interface WorkplaceTypeFragment_GeneratedInjector {
  void injectWorkplaceTypeFragment(WorkplaceTypeFragment fragment);
}
