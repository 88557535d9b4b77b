/*
 * Registers WebsiteViewModel with Hilt's view model factory through two multibindings.
 * BindsModule, installed in ViewModelComponent, puts the view model into the view model map under
 * its class name. KeyModule, installed in ActivityRetainedComponent, adds that same name to the
 * key set the factory consults. The factory serves the view model only when a name in the key set
 * also has a map entry.
 */
package com.valsatix.android.features.profile.feature.website;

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

/**
 * Pairs a map binding and a key-set entry; both use the same fully qualified class name, which
 * must match exactly.
 */
@OriginatingElement(
    topLevelClass = WebsiteViewModel.class
)
public final class WebsiteViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.profile.feature.website.WebsiteViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WebsiteViewModel vm);
  }

  /**
   * The class is final and its provider is static, so Dagger calls provide() without ever creating
   * a module instance.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Advertises the key at activity-retained scope so the factory knows this view model is
      // injectable.
      return "com.valsatix.android.features.profile.feature.website.WebsiteViewModel";
    }
  }
}
