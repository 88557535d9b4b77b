/*
 * Supplies the String key that registers WorkplaceTypeViewModel in Hilt's view model key set,
 * under the HiltViewModelMap.KeySet qualifier. The factory keeps no state, so create() always
 * returns one shared instance.
 */
package com.valsatix.android.features.onboarding.workplacetype;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WorkplaceTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkplaceTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the key module's provide() returns null, since a provided key may not be null.
    return Preconditions.checkNotNullFromProvides(WorkplaceTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first create() call, and class initialization ensures
   * it is built only once.
   */
  private static final class InstanceHolder {
    private static final WorkplaceTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkplaceTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
