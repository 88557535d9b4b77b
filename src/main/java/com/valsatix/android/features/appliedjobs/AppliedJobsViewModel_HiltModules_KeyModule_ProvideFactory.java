/*
 * Exposes the KeyModule string as a stateless Dagger Factory. Both get() and the static provide()
 * call KeyModule.provide(), and checkNotNullFromProvides throws if that call ever returns null.
 */
package com.valsatix.android.features.appliedjobs;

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
public final class AppliedJobsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns one shared instance. The holder class defers creating it until create() is first
  // called, and class initialisation ensures it is created only once.
  public static AppliedJobsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppliedJobsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppliedJobsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppliedJobsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
