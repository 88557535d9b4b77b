/*
 * Registers MarketInsightsLoadingViewModel for Hilt view-model creation. KeyModule, installed in
 * the activity-retained component, adds the fully qualified class name to the key set.
 * BindsModule, installed in the ViewModel component, places the view model into the map under that
 * same name. A lookup works only when both strings agree.
 */
package com.valsatix.android.features.onboarding.marketinsightsloading;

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
    topLevelClass = MarketInsightsLoadingViewModel.class
)
public final class MarketInsightsLoadingViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This literal equals the StringKey in BindsModule, so the key set and the map stay in step.
      return "com.valsatix.android.features.onboarding.marketinsightsloading.MarketInsightsLoadingViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.onboarding.marketinsightsloading.MarketInsightsLoadingViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MarketInsightsLoadingViewModel vm);
  }
}
