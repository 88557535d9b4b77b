/*
 * The fragment component implements this Hilt entry point. The fragment's generated base class
 * casts its component to it and calls the method once to fill StartInterviewFragment's @Inject
 * fields.
 */
package com.valsatix.android.features.screeningquestions.startinterview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartInterviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StartInterviewFragment_GeneratedInjector {
  void injectStartInterviewFragment(StartInterviewFragment startInterviewFragment);
}
