/*
 * Hilt entry point, installed in FragmentComponent, through which JobDetailsFragment gets its
 * @Inject fields, the three presenter factories, filled in.
 */
package com.valsatix.android.features.jobdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface JobDetailsFragment_GeneratedInjector {
  void injectJobDetailsFragment(JobDetailsFragment jobDetailsFragment);
}
