/*
 * ParseToProfileParsingFailedViewModel becomes injectable through Hilt's ViewModel factory by
 * appearing under one class-name string in both a key set and a ViewModel map, each in its own
 * component.
 */
package com.valsatix.android.features.parseprofile.parsingfailed;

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
    topLevelClass = ParseToProfileParsingFailedViewModel.class
)
public final class ParseToProfileParsingFailedViewModel_HiltModules {
  /**
   * Installed in the activity-retained component so the set lasts for the retained activity's
   * lifetime, not per ViewModel.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.parseprofile.parsingfailed.ParseToProfileParsingFailedViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * The graph must be able to build ParseToProfileParsingFailedViewModel itself; this binding
     * only exposes it as ViewModel.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.parsingfailed.ParseToProfileParsingFailedViewModel")
    public abstract ViewModel binds(ParseToProfileParsingFailedViewModel vm);
  }
}
