/*
 * Makes ProfileReviewViewModel available to Hilt's ViewModel factory. KeyModule, installed in the
 * activity-retained component, adds the class name to the key set. BindsModule, installed in the
 * ViewModel component, maps that same name to the instance.
 */
package com.valsatix.android.features.parseprofile.review;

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
    topLevelClass = ProfileReviewViewModel.class
)
public final class ProfileReviewViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated, since it only groups the
   * nested modules.
   */
  private ProfileReviewViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.parseprofile.review.ProfileReviewViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.review.ProfileReviewViewModel")
    public abstract ViewModel binds(ProfileReviewViewModel vm);
  }
}
