/*
 * Registers OnboardingLocationSearchViewModel with Hilt's view-model lookup through two Dagger
 * modules. KeyModule, installed in the activity-retained component, adds the class's fully
 * qualified name to the key set. BindsModule, installed in the ViewModel component, maps that same
 * string to the view-model instance.
 */
package com.valsatix.android.features.onboarding.locationsearch;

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
    topLevelClass = OnboardingLocationSearchViewModel.class
)
public final class OnboardingLocationSearchViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string matches the StringKey in BindsModule, so a key found in the set has a matching
      // map entry.
      return "com.valsatix.android.features.onboarding.locationsearch.OnboardingLocationSearchViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.onboarding.locationsearch.OnboardingLocationSearchViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingLocationSearchViewModel vm);
  }
}
