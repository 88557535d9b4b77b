/*
 * Hilt entry point in FragmentComponent, used to inject ParsingInProgressFragment.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParsingInProgressFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParsingInProgressFragment_GeneratedInjector {
  /**
   * The fragment component implements this and fills the injected members of the fragment it is
   * given.
   */
  void injectParsingInProgressFragment(ParsingInProgressFragment parsingInProgressFragment);
}
