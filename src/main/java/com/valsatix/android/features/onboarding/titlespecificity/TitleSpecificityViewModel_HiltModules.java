/*
 * Two nested modules register TitleSpecificityViewModel for Hilt injection. The key set, in the
 * activity-retained component, marks the class as known, and the map, in the ViewModel component,
 * supplies each instance.
 */
package com.valsatix.android.features.onboarding.titlespecificity;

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

/**
 * Ties these modules to TitleSpecificityViewModel so Hilt treats them as belonging to that class.
 */
@OriginatingElement(
    topLevelClass = TitleSpecificityViewModel.class
)
public final class TitleSpecificityViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string is the lookup key shared with the StringKey below. Moving or renaming the
      // class without updating both breaks the lookup.
      return "com.valsatix.android.features.onboarding.titlespecificity.TitleSpecificityViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.titlespecificity.TitleSpecificityViewModel")
    public abstract ViewModel binds(TitleSpecificityViewModel vm);
  }
}
