/*
 * Entry point in the fragment component that Hilt_ObjectiveFragment casts its component to, then
 * calls injectObjectiveFragment to set the fragment's injected members.
 */
package com.valsatix.android.features.profile.feature.objective;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ObjectiveFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ObjectiveFragment_GeneratedInjector {
  void injectObjectiveFragment(ObjectiveFragment objectiveFragment);
}
