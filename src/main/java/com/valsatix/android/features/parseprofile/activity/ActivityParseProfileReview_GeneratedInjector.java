/*
 * Hilt entry point for ActivityParseProfileReview, installed in ActivityComponent.
 * Hilt_ActivityParseProfileReview.inject casts the activity's component to this interface and
 * calls injectActivityParseProfileReview to fill the activity's injected fields.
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
    topLevelClass = ActivityParseProfileReview.class
)
@GeneratedEntryPoint
public interface ActivityParseProfileReview_GeneratedInjector {
  void injectActivityParseProfileReview(
      ActivityParseProfileReview activityParseProfileReview);
}
