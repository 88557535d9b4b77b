/*
 * Supplies the string key that registers EmploymentTypeViewModel in Hilt's ViewModel key set. The
 * value comes from EmploymentTypeViewModel_HiltModules.KeyModule.provide and is checked to be
 * non-null.
 */
package com.valsatix.android.features.onboarding.employmenttype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EmploymentTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory has no state, so every create call returns the same shared instance.
   */
  public static EmploymentTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a missing key fails at once instead of later.
    return Preconditions.checkNotNullFromProvides(EmploymentTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE when this class is first loaded, which is the
   * first create call, with no explicit locking.
   */
  private abstract static class SingletonHolder {
    private static final EmploymentTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmploymentTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
