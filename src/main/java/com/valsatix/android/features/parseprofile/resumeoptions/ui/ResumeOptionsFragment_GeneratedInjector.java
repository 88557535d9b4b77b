/*
 * Hilt entry point in FragmentComponent through which ResumeOptionsFragment is injected.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ResumeOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ResumeOptionsFragment_GeneratedInjector {
  /**
   * The fragment component's implementation sets the injected fields of the fragment passed in.
   */
  void injectResumeOptionsFragment(ResumeOptionsFragment resumeOptionsFragment);
}
