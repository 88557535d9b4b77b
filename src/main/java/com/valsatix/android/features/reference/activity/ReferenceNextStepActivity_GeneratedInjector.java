/*
 * Activity-component entry point whose single method injects a ReferenceNextStepActivity,
 * including the Handler it uses to post the delayed start of the next screen.
 */
package com.valsatix.android.features.reference.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReferenceNextStepActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReferenceNextStepActivity_GeneratedInjector {
  void injectReferenceNextStepActivity(ReferenceNextStepActivity referenceNextStepActivity);
}
