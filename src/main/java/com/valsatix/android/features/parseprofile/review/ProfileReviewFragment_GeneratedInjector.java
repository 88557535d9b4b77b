/*
 * Hilt entry point in the fragment component through which ProfileReviewFragment receives its
 * dependencies.
 */
package com.valsatix.android.features.parseprofile.review;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileReviewFragment_GeneratedInjector {
  /**
   * Sets the injected members of the given fragment.
   */
  void injectProfileReviewFragment(ProfileReviewFragment profileReviewFragment);
}
