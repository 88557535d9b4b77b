/*
 * Exposes WorkplaceTypeViewModel to Hilt through a name set and a name-to-instance map. The
 * factory checks the set first and, on a match, builds a ViewModel component and reads the map.
 */
package com.valsatix.android.features.onboarding.workplacetype;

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
    topLevelClass = WorkplaceTypeViewModel.class
)
public final class WorkplaceTypeViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.onboarding.workplacetype.WorkplaceTypeViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * The entry uses the same name as the set above. The map's value type is ViewModel, so the
     * factory sees only the base type, not the concrete class.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.workplacetype.WorkplaceTypeViewModel")
    public abstract ViewModel binds(WorkplaceTypeViewModel vm);
  }
}
