/*
 * Declares the Hilt entry point installed in the activity component, through which an
 * ExperienceActivity receives its injected fields when Hilt's activity base class asks for
 * injection.
 */
package com.valsatix.android.features.profile.feature.experience;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ExperienceActivity.class
)
public interface ExperienceActivity_GeneratedInjector {
  void injectExperienceActivity(ExperienceActivity experienceActivity);
}
