/*
 * Registers StartInterviewViewModel with Hilt's view model machinery through two modules that use
 * the same fully qualified class-name string. One module puts the binding into a map in the view
 * model component. The other adds the key to a set in the activity-retained component, which lists
 * the view models Hilt may create.
 */
package com.valsatix.android.features.screeningquestions.startinterview;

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
    topLevelClass = StartInterviewViewModel.class
)
public final class StartInterviewViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Map key must equal the string returned by KeyModule.provide, or the lookup will not find
     * this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.screeningquestions.startinterview.StartInterviewViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(StartInterviewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Contributes this key to the key set, marking the view model as one Hilt's factory should
      // build.
      return "com.valsatix.android.features.screeningquestions.startinterview.StartInterviewViewModel";
    }
  }
}
