/*
 * Declares the entry point, installed in Hilt's ActivityComponent, through which
 * Hilt_ResumeBuilderActivity.inject() passes a ResumeBuilderActivity to the component to have its
 * fields filled.
 */
package com.valsatix.android.features.resumebuilder.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ResumeBuilderActivity.class
)
@GeneratedEntryPoint
public interface ResumeBuilderActivity_GeneratedInjector {
  void injectResumeBuilderActivity(ResumeBuilderActivity resumeBuilderActivity);
}
