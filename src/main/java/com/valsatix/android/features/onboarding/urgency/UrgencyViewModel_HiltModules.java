/*
 * Registers UrgencyViewModel with Hilt so a ViewModel factory can create it by class name. The key
 * entry and the map entry live in different components but share one string.
 */
package com.valsatix.android.features.onboarding.urgency;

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
    topLevelClass = UrgencyViewModel.class
)
public final class UrgencyViewModel_HiltModules {
  /**
   * The key set lives in the activity-retained component, which outlives single ViewModels. This
   * lets the factory check membership before any ViewModel component is built.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.onboarding.urgency.UrgencyViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.urgency.UrgencyViewModel")
    public abstract ViewModel binds(UrgencyViewModel vm);
  }
}
