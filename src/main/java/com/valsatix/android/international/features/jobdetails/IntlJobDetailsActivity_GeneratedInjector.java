/*
 * Entry point installed in the activity component; Hilt_IntlJobDetailsActivity casts its component
 * to this type and calls its single method to fill the activity's injected fields.
 */
package com.valsatix.android.international.features.jobdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntlJobDetailsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface IntlJobDetailsActivity_GeneratedInjector {
  void injectIntlJobDetailsActivity(IntlJobDetailsActivity intlJobDetailsActivity);
}
