/*
 * Registers ParseToProfileReadyViewModel with Hilt's ViewModel factory through a key-set module
 * and a binding-map module that share the class's fully qualified name.
 */
package com.valsatix.android.features.parseprofile.ready;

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
    topLevelClass = ParseToProfileReadyViewModel.class
)
public final class ParseToProfileReadyViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Only a marker string goes into the set; nothing here creates the ViewModel.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.parseprofile.ready.ParseToProfileReadyViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * Supplies the actual instance, built by the graph and exposed as ViewModel, when a ViewModel
     * component is created for this class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.ready.ParseToProfileReadyViewModel")
    public abstract ViewModel binds(ParseToProfileReadyViewModel vm);
  }
}
