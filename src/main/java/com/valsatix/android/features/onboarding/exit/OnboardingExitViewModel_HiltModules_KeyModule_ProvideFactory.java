/*
 * Supplies the key string from OnboardingExitViewModel_HiltModules.KeyModule.provide() as a
 * Factory<String>, qualified with HiltViewModelMap.KeySet. The factory holds no state, so create()
 * returns one shared instance.
 */
package com.valsatix.android.features.onboarding.exit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OnboardingExitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingExitViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so null never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(OnboardingExitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded, and INSTANCE created, only on the first create() call.
   */
  private static final class InstanceHolder {
    private static final OnboardingExitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingExitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
