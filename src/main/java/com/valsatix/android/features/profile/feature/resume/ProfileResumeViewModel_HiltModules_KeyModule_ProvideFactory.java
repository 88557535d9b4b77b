/*
 * Wraps the resume view model's key module as a stateless Factory of String, rejecting a null key
 * through checkNotNullFromProvides; create() always returns one shared instance.
 */
package com.valsatix.android.features.profile.feature.resume;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileResumeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileResumeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileResumeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded only when create() first touches it, so the single instance is built lazily and without
   * locking.
   */
  private static final class InstanceHolder {
    private static final ProfileResumeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileResumeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
