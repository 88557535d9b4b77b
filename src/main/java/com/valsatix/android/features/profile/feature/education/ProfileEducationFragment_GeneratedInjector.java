/*
 * Hilt reaches ProfileEducationFragment's injection method through this interface, and
 * OriginatingElement names that fragment class as its source.
 */
package com.valsatix.android.features.profile.feature.education;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point installed in the fragment component, so the component built for each fragment can
 * inject an ProfileEducationFragment.
 */
@SuppressWarnings("ALL")
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProfileEducationFragment.class
)
@GeneratedEntryPoint
public interface ProfileEducationFragment_GeneratedInjector {
  void injectProfileEducationFragment(ProfileEducationFragment profileEducationFragment);
}
