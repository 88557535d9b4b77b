/*
 * Declares the entry point that Hilt's fragment component implements, so a skills-adding fragment
 * gets its injected fields filled by one call.
 */
package com.valsatix.android.features.profile.feature.skills;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddSkillsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddSkillsFragment_GeneratedInjector {
  void injectAddSkillsFragment(AddSkillsFragment addSkillsFragment);
}
