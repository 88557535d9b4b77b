/*
 * Hilt entry point for ActivityParseProfileExperience, installed in ActivityComponent.
 * Hilt_ActivityParseProfileExperience.inject casts the activity's component to this interface and
 * calls injectActivityParseProfileExperience to fill the activity's injected fields.
 */
package com.valsatix.android.features.parseprofile.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ActivityComponent.class})
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@OriginatingElement(
    topLevelClass = ActivityParseProfileExperience.class
)
@GeneratedEntryPoint
public interface ActivityParseProfileExperience_GeneratedInjector {
  void injectActivityParseProfileExperience(
      ActivityParseProfileExperience activityParseProfileExperience);
}
