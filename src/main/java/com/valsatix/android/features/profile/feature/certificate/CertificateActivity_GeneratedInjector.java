/*
 * Entry point installed in the activity-level component, which exposes the method that fills
 * CertificateActivity's injected fields. Hilt_CertificateActivity reaches it by casting its
 * component to this type.
 */
package com.valsatix.android.features.profile.feature.certificate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CertificateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CertificateActivity_GeneratedInjector {
  void injectCertificateActivity(CertificateActivity certificateActivity);
}
