/*
 * Declares the entry point, installed in Hilt's ActivityComponent, through which
 * Hilt_ResumeOptionsActivity.inject() passes a ResumeOptionsActivity to the component to have its
 * fields filled.
 */
package com.valsatix.android.features.resumebuilder.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ResumeOptionsActivity.class
)
@GeneratedEntryPoint
public interface ResumeOptionsActivity_GeneratedInjector {
  void injectResumeOptionsActivity(ResumeOptionsActivity resumeOptionsActivity);
}
