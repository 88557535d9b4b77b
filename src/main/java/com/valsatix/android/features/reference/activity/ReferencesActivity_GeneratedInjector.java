/*
 * Entry point installed in the activity component. Hilt_ReferencesActivity casts the generated
 * component to this interface and calls its single method to fill a ReferencesActivity's injected
 * fields.
 */
package com.valsatix.android.features.reference.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferencesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReferencesActivity_GeneratedInjector {
  void injectReferencesActivity(ReferencesActivity referencesActivity);
}
