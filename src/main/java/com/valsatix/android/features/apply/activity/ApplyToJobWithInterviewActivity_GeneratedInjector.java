/*
 * Declares the entry point through which the activity component injects
 * ApplyToJobWithInterviewActivity; Hilt_ApplyToJobWithInterviewActivity casts its component to
 * this interface and calls its single method.
 */
package com.valsatix.android.features.apply.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplyToJobWithInterviewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ApplyToJobWithInterviewActivity_GeneratedInjector {
  void injectApplyToJobWithInterviewActivity(ApplyToJobWithInterviewActivity applyToJobWithInterviewActivity);
}
