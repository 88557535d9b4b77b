/*
 * Makes MarketInsightsViewModel resolvable through Hilt's view-model map. KeyModule publishes the
 * class's fully qualified name into the key set at activity-retained scope. BindsModule, in the
 * ViewModel component, binds that identical string to the view model. The set and the map are
 * joined only by this shared string.
 */
package com.valsatix.android.features.onboarding.marketinsights;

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
    topLevelClass = MarketInsightsViewModel.class
)
public final class MarketInsightsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same text as the StringKey in BindsModule, so the set and the map agree.
      return "com.valsatix.android.features.onboarding.marketinsights.MarketInsightsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.onboarding.marketinsights.MarketInsightsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MarketInsightsViewModel vm);
  }
}
