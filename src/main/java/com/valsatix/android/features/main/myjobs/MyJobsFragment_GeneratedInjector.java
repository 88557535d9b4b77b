/*
 * Entry point installed in the fragment component. Hilt_MyJobsFragment casts its component to this
 * type and calls injectMyJobsFragment to fill MyJobsFragment's injected members.
 */
package com.valsatix.android.features.main.myjobs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyJobsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyJobsFragment_GeneratedInjector {
  void injectMyJobsFragment(MyJobsFragment myJobsFragment);
}
