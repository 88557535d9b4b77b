/*
 * Exposes the view model key string as a provider for the key set. Callers share one lazily
 * created instance through create. Each get call returns the string from KeyModule.provide after a
 * not-null check.
 */
package com.valsatix.android.features.screeningquestions.startinterview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StartInterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartInterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(StartInterviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final StartInterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartInterviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
