/*
 * Lets Hilt create ParsingInProgressViewModel on request. A set entry in the activity-retained
 * component marks the class as known, and a map entry in the ViewModel component maps the name to
 * the instance.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress;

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
    topLevelClass = ParsingInProgressViewModel.class
)
public final class ParsingInProgressViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // If the class is renamed but this string and the StringKey are not updated, the factory
      // cannot find the class.
      return "com.valsatix.android.features.parseprofile.parsinginprogress.ParsingInProgressViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.parsinginprogress.ParsingInProgressViewModel")
    public abstract ViewModel binds(ParsingInProgressViewModel vm);
  }
}
