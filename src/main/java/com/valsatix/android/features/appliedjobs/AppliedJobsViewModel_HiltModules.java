/*
 * Registers AppliedJobsViewModel with Hilt's view-model support in two parts. KeyModule is
 * installed in the activity-retained component and adds the class's fully qualified name to the
 * HiltViewModelMap key set. BindsModule is installed in the view-model component and puts the view
 * model into the HiltViewModelMap under that same string. The two strings must stay identical, or
 * the key will not find its binding.
 */
package com.valsatix.android.features.appliedjobs;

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
    topLevelClass = AppliedJobsViewModel.class
)
public final class AppliedJobsViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      return "com.valsatix.android.features.appliedjobs.AppliedJobsViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.appliedjobs.AppliedJobsViewModel")
    public abstract ViewModel binds(AppliedJobsViewModel vm);
  }
}
