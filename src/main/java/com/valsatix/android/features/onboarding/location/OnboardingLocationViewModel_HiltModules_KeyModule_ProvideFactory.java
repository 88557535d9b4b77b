/*
 * Supplies the String key that lists the onboarding location view model in Hilt's view-model key
 * set, as named by the qualifier. get delegates to provide, which reads the KeyModule's value.
 */
package com.valsatix.android.features.onboarding.location;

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
public final class OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder creates the one shared instance when create first runs. With no state,
    // that instance can be returned to every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(OnboardingLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
