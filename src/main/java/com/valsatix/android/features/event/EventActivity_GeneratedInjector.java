/*
 * Declares the Hilt entry point, installed in the activity component, through which the activity
 * base class injects an EventActivity's members.
 */
package com.valsatix.android.features.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = EventActivity.class
)
public interface EventActivity_GeneratedInjector {
  void injectEventActivity(EventActivity eventActivity);
}
