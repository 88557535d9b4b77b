/*
 * Registers ResumeOptionsViewModel with Hilt through two Dagger modules that use the same key, the
 * view model's fully qualified class name. One module adds that name to a key set, and the other
 * binds the instance into a map of ViewModel under that name.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui;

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
    topLevelClass = ResumeOptionsViewModel.class
)
public final class ResumeOptionsViewModel_HiltModules {
  private ResumeOptionsViewModel_HiltModules() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Binds has no method body: Dagger supplies the ResumeOptionsViewModel argument as the map
     * value, so the key here must match KeyModule's string exactly.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.parseprofile.resumeoptions.ui.ResumeOptionsViewModel")
    public abstract ViewModel binds(ResumeOptionsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.parseprofile.resumeoptions.ui.ResumeOptionsViewModel";
    }
  }
}
