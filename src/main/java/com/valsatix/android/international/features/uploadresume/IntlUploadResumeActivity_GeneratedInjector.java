/*
 * Entry point installed in the activity component; Hilt_IntlUploadResumeActivity casts the
 * component to this interface so it can call injectIntlUploadResumeActivity and fill the
 * activity's fields.
 */
package com.valsatix.android.international.features.uploadresume;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = IntlUploadResumeActivity.class
)
public interface IntlUploadResumeActivity_GeneratedInjector {
  void injectIntlUploadResumeActivity(IntlUploadResumeActivity intlUploadResumeActivity);
}
