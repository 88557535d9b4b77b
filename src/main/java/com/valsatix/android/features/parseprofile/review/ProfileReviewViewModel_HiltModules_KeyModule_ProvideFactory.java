/*
 * Dagger factory for the ProfileReviewViewModel key string, qualified as a HiltViewModelMap
 * key-set entry. It holds no state, so create returns one shared instance from a lazily loaded
 * holder class.
 */
package com.valsatix.android.features.parseprofile.review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProfileReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so a null key never enters the
   * set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileReviewViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
