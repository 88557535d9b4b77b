/*
 * Declares the one method through which the activity component fills the injectable fields of an
 * existing CcpaOptOutActivity; Hilt_CcpaOptOutActivity reaches it by casting its component.
 */
package com.valsatix.android.features.ccpa.optout;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// Entry point through which the activity component injects CcpaOptOutActivity.
@OriginatingElement(
    topLevelClass = CcpaOptOutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CcpaOptOutActivity_GeneratedInjector {
  void injectCcpaOptOutActivity(CcpaOptOutActivity ccpaOptOutActivity);
}
