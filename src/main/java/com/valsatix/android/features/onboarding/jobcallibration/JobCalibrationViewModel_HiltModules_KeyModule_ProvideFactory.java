/*
 * Supplies the string key that puts JobCalibrationViewModel in the Hilt view model key set.
 */
package com.valsatix.android.features.onboarding.jobcallibration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class JobCalibrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the holder's single instance, because the factory keeps no state.
   */
  public static JobCalibrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so the key set never gets a null entry.
    return Preconditions.checkNotNullFromProvides(JobCalibrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the instance is created on first use of create(), with thread safety
   * coming from class initialization.
   */
  private static final class InstanceHolder {
    private static final JobCalibrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JobCalibrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
