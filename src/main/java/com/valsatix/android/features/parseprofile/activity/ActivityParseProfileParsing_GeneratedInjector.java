/*
 * Hilt entry point for ActivityParseProfileParsing, installed in ActivityComponent.
 * Hilt_ActivityParseProfileParsing.inject casts the activity's component to this interface and
 * calls injectActivityParseProfileParsing to fill the activity's injected fields.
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
    topLevelClass = ActivityParseProfileParsing.class
)
@GeneratedEntryPoint
public interface ActivityParseProfileParsing_GeneratedInjector {
  void injectActivityParseProfileParsing(
      ActivityParseProfileParsing activityParseProfileParsing);
}
