/*
 * Supplies the String key that registers ResumeOptionsViewModel in Hilt's ViewModel key set,
 * taking it from KeyModule.provide and rejecting null.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ResumeOptionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResumeOptionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so every create call returns the same instance held by
    // InstanceHolder.
    return InstanceHolder.instance();
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null, so a null key never reaches the key
    // set.
    return Preconditions.checkNotNullFromProvides(ResumeOptionsViewModel_HiltModules.KeyModule.provide());
  }

  private abstract static class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which happens on the first create call.
     */
    private static final ResumeOptionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResumeOptionsViewModel_HiltModules_KeyModule_ProvideFactory();

    static ResumeOptionsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
