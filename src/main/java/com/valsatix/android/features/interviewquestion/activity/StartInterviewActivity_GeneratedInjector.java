/*
 * Declares the Hilt entry point, installed in the activity component, through which the base
 * activity passes a StartInterviewActivity to be member-injected.
 */
package com.valsatix.android.features.interviewquestion.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartInterviewActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface StartInterviewActivity_GeneratedInjector {
  void injectStartInterviewActivity(StartInterviewActivity startInterviewActivity);
}
