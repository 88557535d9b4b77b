/*
 * Declares the entry point through which the FragmentComponent sets the injected fields of a
 * PreferenceDebugFragment, and Hilt_PreferenceDebugFragment.inject() reaches it by casting.
 */
package com.valsatix.android.features.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = PreferenceDebugFragment.class
)
@GeneratedEntryPoint
public interface PreferenceDebugFragment_GeneratedInjector {
   void injectPreferenceDebugFragment(PreferenceDebugFragment fragment);
}
