/*
 * Implements CertificateViewModelFactory by handing each create call's Intent and Navigator to
 * CertificateViewModel_Factory and returning its result. The static create wraps one instance in a
 * provider, so the factory interface can be injected wherever it is needed.
 */
package com.valsatix.android.features.profile.feature.certificate;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.certificate.older.CertificateViewModel;
import com.valsatix.android.features.profile.feature.certificate.older.CertificateViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CertificateViewModelFactory_Impl implements CertificateViewModelFactory {
  private final CertificateViewModel_Factory delegateFactory;

  CertificateViewModelFactory_Impl(CertificateViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CertificateViewModel create(Intent intent, Navigator navigator) {
    return delegateFactory.get(intent, navigator);
  }

  public static Provider<CertificateViewModelFactory> create(
      CertificateViewModel_Factory delegateFactory) {
    // InstanceFactory hands out this single wrapper on every get(), so all consumers share one
    // factory object.
    return InstanceFactory.create(new CertificateViewModelFactory_Impl(delegateFactory));
  }
}
