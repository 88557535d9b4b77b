/*
 * Declares the entry point the FragmentComponent exposes to inject a PollsterDebugFragment, which
 * Hilt_PollsterDebugFragment.inject() calls after casting the component.
 */
package com.valsatix.android.features.instantinterview.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = PollsterDebugFragment.class
)
@GeneratedEntryPoint
public interface PollsterDebugFragment_GeneratedInjector {
   void injectPollsterDebugFragment(PollsterDebugFragment fragment);
}
