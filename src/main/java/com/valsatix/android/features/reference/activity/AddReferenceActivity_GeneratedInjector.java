/*
 * Activity-component entry point with one method that injects an AddReferenceActivity: its
 * base-activity fields plus its presenter factory, contact resource and Glide manager.
 */
package com.valsatix.android.features.reference.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddReferenceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AddReferenceActivity_GeneratedInjector {
  void injectAddReferenceActivity(AddReferenceActivity addReferenceActivity);
}
