/*
 * Hands Dagger the ProfileEducationViewModel key string through a stateless Factory<String>. get()
 * forwards to provide(), which reads KeyModule.provide() and rejects a null result. create()
 * returns one shared instance held by a nested holder class.
 */
package com.valsatix.android.features.profile.feature.education;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileEducationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileEducationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so a single instance is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so a missing key stops here instead of being added to the
    // key set.
    return Preconditions.checkNotNullFromProvides(ProfileEducationViewModel_HiltModules.KeyModule.provide());
  }

  private abstract static class InstanceHolder {
    /**
     * Class loading initializes this holder on first access to create(), which gives lazy,
     * thread-safe construction without explicit locking.
     */
    private static final ProfileEducationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileEducationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
