/*
 * Entry point installed in the activity component, through which the base class fills in a
 * ReferenceActivity's injected fields.
 */
package com.valsatix.android.features.profile.feature.reference;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferenceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReferenceActivity_GeneratedInjector {
  /**
   * Called by inject() in Hilt_ReferenceActivity, which guards it to run once per activity.
   */
  void injectReferenceActivity(ReferenceActivity referenceActivity);
}
