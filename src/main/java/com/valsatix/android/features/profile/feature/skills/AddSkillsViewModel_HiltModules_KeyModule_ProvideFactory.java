/*
 * Supplies the string key under which the skills view model is entered in Hilt's view model key
 * set. The key comes from KeyModule.provide() and is checked to be non-null.
 */
package com.valsatix.android.features.profile.feature.skills;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddSkillsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the one shared instance, because the factory holds no state.
   */
  public static AddSkillsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() fails here with Dagger's non-null check instead of entering
    // the key set.
    return Preconditions.checkNotNullFromProvides(AddSkillsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the shared factory is created only when create() first touches this class,
   * relying on class-initialisation laziness.
   */
  private static final class InstanceHolder {
    private static final AddSkillsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddSkillsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
