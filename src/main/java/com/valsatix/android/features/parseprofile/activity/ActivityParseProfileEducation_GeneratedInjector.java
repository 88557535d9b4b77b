/*
 * Hilt entry point for ActivityParseProfileEducation, installed in ActivityComponent.
 * Hilt_ActivityParseProfileEducation.inject casts the activity's component to this interface and
 * calls injectActivityParseProfileEducation to fill the activity's injected fields.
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
    topLevelClass = ActivityParseProfileEducation.class
)
@GeneratedEntryPoint
public interface ActivityParseProfileEducation_GeneratedInjector {
  void injectActivityParseProfileEducation(
      ActivityParseProfileEducation activityParseProfileEducation);
}
