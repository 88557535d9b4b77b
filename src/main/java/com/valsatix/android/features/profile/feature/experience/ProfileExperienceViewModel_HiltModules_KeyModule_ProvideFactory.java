/*
 * Wraps ProfileExperienceViewModel_HiltModules.KeyModule.provide() in a Dagger Factory, so the
 * ViewModel's class-name key can be added to Hilt's key set. The class has no fields, so a single
 * instance is shared.
 */
package com.valsatix.android.features.profile.feature.experience;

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
    "KotlinInternalInJava"
})
public final class ProfileExperienceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileExperienceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance is created lazily when InstanceHolder is first loaded, which happens the first
    // time create() runs.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check turns a null return from the provides method into an immediate error instead
    // of a null entry in the set.
    return Preconditions.checkNotNullFromProvides(ProfileExperienceViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileExperienceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileExperienceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
