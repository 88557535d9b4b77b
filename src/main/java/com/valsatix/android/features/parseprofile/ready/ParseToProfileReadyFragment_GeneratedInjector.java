/*
 * Hilt entry point that lets the fragment component inject ParseToProfileReadyFragment.
 */
package com.valsatix.android.features.parseprofile.ready;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ParseToProfileReadyFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ParseToProfileReadyFragment_GeneratedInjector {
  /**
   * Implemented by the fragment component; the call sets the fragment's injected fields.
   */
  void injectParseToProfileReadyFragment(ParseToProfileReadyFragment parseToProfileReadyFragment);
}
