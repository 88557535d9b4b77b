/*
 * Registers SavedJobsViewModel with Hilt through two modules that share one string key, the view
 * model's fully qualified class name. BindsModule, in the ViewModel component, puts the view model
 * into a map under that key. KeyModule, in the activity-retained component, adds the same key to a
 * set of view model keys.
 */
package com.valsatix.android.features.savedjobs;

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
    topLevelClass = SavedJobsViewModel.class
)
public final class SavedJobsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.savedjobs.SavedJobsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SavedJobsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same text as the StringKey above, so the key set and the map agree.
      return "com.valsatix.android.features.savedjobs.SavedJobsViewModel";
    }
  }
}
