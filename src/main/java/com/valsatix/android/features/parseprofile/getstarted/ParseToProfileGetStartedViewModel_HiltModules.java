/*
 * Connects ParseToProfileGetStartedViewModel to Hilt's ViewModel creation. KeyModule adds its name
 * to the known-key set, and BindsModule adds an entry under that name to the ViewModel map.
 */
package com.valsatix.android.features.parseprofile.getstarted;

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
 * Records the top-level class these modules belong to.
 */
@OriginatingElement(
    topLevelClass = ParseToProfileGetStartedViewModel.class
)
public final class ParseToProfileGetStartedViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The fully qualified class name, which the factory matches against the requested class. It
      // must stay in step with the StringKey on binds.
      return "com.valsatix.android.features.parseprofile.getstarted.ParseToProfileGetStartedViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.getstarted.ParseToProfileGetStartedViewModel")
    public abstract ViewModel binds(ParseToProfileGetStartedViewModel vm);
  }
}
