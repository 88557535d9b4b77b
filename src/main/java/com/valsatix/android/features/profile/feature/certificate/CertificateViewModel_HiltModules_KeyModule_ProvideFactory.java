/*
 * Supplies the String key that, by its qualifier, places CertificateViewModel in Hilt's view model
 * key set. get() and provide() both forward to KeyModule.provide(), and checkNotNullFromProvides
 * fails if that returns null.
 */
package com.valsatix.android.features.profile.feature.certificate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CertificateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CertificateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CertificateViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the single stateless factory until create() first runs. JVM
  // class initialization makes that creation happen once, even across threads.
  private abstract static class InstanceHolder {
    private static final CertificateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CertificateViewModel_HiltModules_KeyModule_ProvideFactory();

    static CertificateViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
