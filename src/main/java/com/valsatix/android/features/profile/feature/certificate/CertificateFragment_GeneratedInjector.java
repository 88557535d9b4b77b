/*
 * Entry point installed in the fragment component. Hilt_CertificateFragment casts its component to
 * this type and calls the method once per fragment to fill the injected members.
 */
package com.valsatix.android.features.profile.feature.certificate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings("ALL")
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = CertificateFragment.class
)
@GeneratedEntryPoint
public interface CertificateFragment_GeneratedInjector {
  void injectCertificateFragment(CertificateFragment certificateFragment);
}
