/*
 * Dagger factory that supplies the key string from MawiDebugViewModel_HiltModules.KeyModule to
 * Hilt's view model key set. With no fields to hold, one instance is created lazily in a holder
 * class and returned by every create call. Both get and provide fail on a null key instead of
 * returning it.
 */
package com.valsatix.android.features.web.debug;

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
public final class MawiDebugViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MawiDebugViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MawiDebugViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MawiDebugViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MawiDebugViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
