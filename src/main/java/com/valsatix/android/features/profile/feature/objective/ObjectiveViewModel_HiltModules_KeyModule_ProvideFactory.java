/*
 * Exposes the ObjectiveViewModel key string from ObjectiveViewModel_HiltModules.KeyModule as a
 * Factory, reusing one instance held in a holder class that loads on first use.
 */
package com.valsatix.android.features.profile.feature.objective;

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
    "rawtypes"
})
public final class ObjectiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObjectiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provide method returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(ObjectiveViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final ObjectiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObjectiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
