/*
 * Entry point installed in the activity component; Hilt_IntlPersonalInfoActivity casts its
 * component to this type and calls the single method to populate the activity's injected fields.
 */
package com.valsatix.android.international.features.personalinfo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IntlPersonalInfoActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface IntlPersonalInfoActivity_GeneratedInjector {
  void injectIntlPersonalInfoActivity(IntlPersonalInfoActivity intlPersonalInfoActivity);
}
