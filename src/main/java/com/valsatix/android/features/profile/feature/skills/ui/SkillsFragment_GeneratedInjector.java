/*
 * Declares the entry point that Hilt's fragment component implements, letting the skills list
 * fragment have its fields filled in one call.
 */
package com.valsatix.android.features.profile.feature.skills.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SkillsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SkillsFragment_GeneratedInjector {
  void injectSkillsFragment(SkillsFragment skillsFragment);
}
