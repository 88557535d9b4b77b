/*
 * Provides the String key for ParseToProfileReadyViewModel under the HiltViewModelMap.KeySet
 * qualifier. Both get and provide read KeyModule.provide and fail on null, and create returns one
 * shared instance.
 */
package com.valsatix.android.features.parseprofile.ready;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ParseToProfileReadyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParseToProfileReadyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(ParseToProfileReadyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create call, with class initialization giving thread safety.
     */
    private static final ParseToProfileReadyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParseToProfileReadyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
