/*
 * Supplies the key string from IndustryViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String> qualified with HiltViewModelMap.KeySet. The factory has no fields, so create()
 * hands out one shared instance.
 */
package com.valsatix.android.features.onboarding.industry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class IndustryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IndustryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(IndustryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when this holder class is first loaded, which happens on the first
   * create() call.
   */
  private static final class InstanceHolder {
    private static final IndustryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IndustryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
