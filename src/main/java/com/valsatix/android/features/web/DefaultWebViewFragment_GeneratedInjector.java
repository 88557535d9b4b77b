/*
 * Hilt entry point installed in FragmentComponent. Hilt_DefaultWebViewFragment.inject casts the
 * fragment's component to it and calls its one method, once per fragment.
 */
package com.valsatix.android.features.web;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DefaultWebViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DefaultWebViewFragment_GeneratedInjector {
  void injectDefaultWebViewFragment(DefaultWebViewFragment defaultWebViewFragment);
}
