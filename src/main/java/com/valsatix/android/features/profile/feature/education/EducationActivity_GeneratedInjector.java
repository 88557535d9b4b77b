/*
 * Declares the Hilt entry point installed in the activity component, through which an
 * EducationActivity receives its injected fields when Hilt's activity base class asks for
 * injection.
 */
package com.valsatix.android.features.profile.feature.education;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EducationActivity.class
)
public interface EducationActivity_GeneratedInjector {
  void injectEducationActivity(EducationActivity educationActivity);
}
