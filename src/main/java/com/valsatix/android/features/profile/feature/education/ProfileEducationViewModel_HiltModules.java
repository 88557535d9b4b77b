/*
 * Wires ProfileEducationViewModel into Hilt's ViewModel lookup with two modules. The set entry and
 * the map key are the same class-name string. KeyModule is installed in the activity-retained
 * component, and BindsModule in the ViewModel component, where the instance is bound.
 */
package com.valsatix.android.features.profile.feature.education;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = ProfileEducationViewModel.class
)
public final class ProfileEducationViewModel_HiltModules {
  private ProfileEducationViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.profile.feature.education.ProfileEducationViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger supplies the ProfileEducationViewModel argument and stores it as the map value under
     * the key above, so this abstract method needs no body.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.profile.feature.education.ProfileEducationViewModel")
    public abstract ViewModel binds(ProfileEducationViewModel vm);
  }
}
