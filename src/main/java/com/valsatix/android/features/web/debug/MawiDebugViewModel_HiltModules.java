/*
 * Registers MawiDebugViewModel with Hilt's view model lookup through two modules. BindsModule,
 * installed in ViewModelComponent, puts the view model into the map of ViewModels, keyed by its
 * fully qualified class name. KeyModule, installed in ActivityRetainedComponent, adds the same
 * name to the key set.
 */
package com.valsatix.android.features.web.debug;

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
    topLevelClass = MawiDebugViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MawiDebugViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.web.debug.MawiDebugViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MawiDebugViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must match the StringKey on binds exactly, because the key-set entry only lines up
      // with the map entry when the two strings are equal.
      return "com.valsatix.android.features.web.debug.MawiDebugViewModel";
    }
  }
}
