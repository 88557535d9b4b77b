/*
 * Provides the string key for TitleSpecificityViewModel in Hilt's view-model key set, named by the
 * qualifier, by calling KeyModule.provide(). The factory holds no state, so create() hands out the
 * same instance on every call.
 */
package com.valsatix.android.features.onboarding.titlespecificity;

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
public final class TitleSpecificityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TitleSpecificityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result from the module, so the key set never gets
    // a null key.
    return Preconditions.checkNotNullFromProvides(TitleSpecificityViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialization of this holder happens once, on first use in create(), so exactly one
  // instance is ever built.
  private static final class InstanceHolder {
    static final TitleSpecificityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TitleSpecificityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
