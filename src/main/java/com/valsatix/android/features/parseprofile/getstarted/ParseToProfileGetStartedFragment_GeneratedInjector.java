/*
 * Hilt entry point in the fragment component, through which ParseToProfileGetStartedFragment gets
 * its injected fields.
 */
package com.valsatix.android.features.parseprofile.getstarted;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParseToProfileGetStartedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParseToProfileGetStartedFragment_GeneratedInjector {
  void injectParseToProfileGetStartedFragment(ParseToProfileGetStartedFragment parseToProfileGetStartedFragment);
}
