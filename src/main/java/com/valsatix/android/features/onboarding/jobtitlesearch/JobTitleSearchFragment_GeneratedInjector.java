/*
 * Hilt entry point, installed in the fragment component, that fills a JobTitleSearchFragment's
 * injected members.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobTitleSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JobTitleSearchFragment_GeneratedInjector {
  /**
   * Called from the fragment's inject step, which the attach callbacks guard so it runs only once.
   */
  void injectJobTitleSearchFragment(JobTitleSearchFragment jobTitleSearchFragment);
}
