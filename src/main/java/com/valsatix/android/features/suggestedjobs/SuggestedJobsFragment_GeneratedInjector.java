/*
 * Hilt entry point installed in FragmentComponent, so that component implements it. Its one method
 * fills in the injected members of a SuggestedJobsFragment instance.
 */
package com.valsatix.android.features.suggestedjobs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SuggestedJobsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SuggestedJobsFragment_GeneratedInjector {
  void injectSuggestedJobsFragment(SuggestedJobsFragment suggestedJobsFragment);
}
