/*
 * Declares the entry point Hilt installs in the fragment component, which
 * Hilt_ExecutiveSummaryFragment casts its component to so it can inject ExecutiveSummaryFragment's
 * fields.
 */
package com.valsatix.android.features.profile.feature.executivesummary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ExecutiveSummaryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ExecutiveSummaryFragment_GeneratedInjector {
  void injectExecutiveSummaryFragment(ExecutiveSummaryFragment executiveSummaryFragment);
}
