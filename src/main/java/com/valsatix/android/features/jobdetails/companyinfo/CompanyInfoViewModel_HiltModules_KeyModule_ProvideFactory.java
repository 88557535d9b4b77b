/*
 * Exposes the key module's class-name string to Dagger as a String binding carrying the KeySet
 * qualifier. A single shared factory, created lazily through the holder class, returns that string
 * on every get.
 */
package com.valsatix.android.features.jobdetails.companyinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null entry never
    // reaches the key set.
    return Preconditions.checkNotNullFromProvides(CompanyInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompanyInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
