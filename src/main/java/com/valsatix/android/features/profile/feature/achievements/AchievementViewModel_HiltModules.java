/*
 * Two Dagger modules that register AchievementViewModel with Hilt's ViewModel lookup. KeyModule
 * adds the class's fully qualified name to the key set in the activity-retained component.
 * BindsModule maps that same name to the ViewModel in the ViewModel component.
 */
package com.valsatix.android.features.profile.feature.achievements;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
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
    topLevelClass = AchievementViewModel.class
)
public final class AchievementViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the StringKey on BindsModule.binds; if they differ, the key set and
      // the map no longer match.
      return "com.valsatix.android.features.profile.feature.achievements.AchievementViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the instance as a ViewModel into the map under its class name, so it can be looked up
     * by that key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.profile.feature.achievements.AchievementViewModel")
    public abstract ViewModel binds(AchievementViewModel vm);
  }
}
