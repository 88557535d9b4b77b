/*
 * Entry point installed in the activity component, through which a SkillsActivity is handed over
 * to have its fields injected.
 */
package com.valsatix.android.features.profile.feature.skills;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SkillsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SkillsActivity_GeneratedInjector {
  void injectSkillsActivity(SkillsActivity skillsActivity);
}
