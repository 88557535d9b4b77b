/*
 * Hilt entry point installed in the activity component; Hilt_JobDetailsActivity casts its
 * component to this interface to inject a JobDetailsActivity's fields.
 */
package com.valsatix.android.features.jobdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JobDetailsActivity_GeneratedInjector {
  void injectJobDetailsActivity(JobDetailsActivity jobDetailsActivity);
}
