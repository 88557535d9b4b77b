/*
 * Entry point on the fragment component. Hilt_JobTitleFragment casts its component to this
 * interface and calls it once to fill a JobTitleFragment's injected members.
 */
package com.valsatix.android.features.onboarding.jobtitle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobTitleFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JobTitleFragment_GeneratedInjector {
  void injectJobTitleFragment(JobTitleFragment jobTitleFragment);
}
