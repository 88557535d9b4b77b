/*
 * Registers ProfileResumeViewModel with Hilt's view model lookup in two parts. BindsModule,
 * installed in the view model component, puts the view model into the ViewModel map under its
 * fully qualified class name. KeyModule, installed in the activity-retained component, adds that
 * same name to the key set. The two strings must match exactly for the view model to be found.
 */
package com.valsatix.android.features.profile.feature.resume;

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
    topLevelClass = ProfileResumeViewModel.class
)
public final class ProfileResumeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.profile.feature.resume.ProfileResumeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileResumeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey on binds above; moving or renaming the class means changing both
      // together.
      return "com.valsatix.android.features.profile.feature.resume.ProfileResumeViewModel";
    }
  }
}
