/*
 * Hilt entry point installed in FragmentComponent, by which ParseToProfileParsingFailedFragment
 * receives its injected members.
 */
package com.valsatix.android.features.parseprofile.parsingfailed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParseToProfileParsingFailedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParseToProfileParsingFailedFragment_GeneratedInjector {
  /**
   * Takes the fragment itself; the fragment component's implementation sets its injected fields.
   */
  void injectParseToProfileParsingFailedFragment(ParseToProfileParsingFailedFragment parseToProfileParsingFailedFragment);
}
