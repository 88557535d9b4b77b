/*
 * Entry point installed in the fragment component, which lets Hilt_IndustryFragment cast its
 * component to this type and inject IndustryFragment's fields.
 */
package com.valsatix.android.features.onboarding.industry;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = IndustryFragment.class
)
@GeneratedEntryPoint
public interface IndustryFragment_GeneratedInjector {
  void injectIndustryFragment(IndustryFragment industryFragment);
}
