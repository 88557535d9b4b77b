/*
 * Registers ObjectiveViewModel with Hilt's view model lookup in two parts. BindsModule, installed
 * in the ViewModel component, maps a class-name key to the injected ObjectiveViewModel, and
 * KeyModule, installed in the activity-retained component, adds the same string to the key set.
 * The two strings must stay identical, or the key found in the set would not match any map entry.
 */
package com.valsatix.android.features.profile.feature.objective;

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
    topLevelClass = ObjectiveViewModel.class
)
public final class ObjectiveViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.profile.feature.objective.ObjectiveViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ObjectiveViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings("deprecation")
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule character for character.
      return "com.valsatix.android.features.profile.feature.objective.ObjectiveViewModel";
    }
  }
}
