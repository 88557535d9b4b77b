/*
 * Registers ExecutiveSummaryViewModel with Hilt's ViewModel lookup in two halves. BindsModule,
 * installed in the ViewModel component, puts the instance into a map under the fully qualified
 * class name. KeyModule, installed in the activity-retained component, adds the same name to a key
 * set. The two strings must stay identical, or the key set and the map disagree about this class.
 */
package com.valsatix.android.features.profile.feature.executivesummary;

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
    topLevelClass = ExecutiveSummaryViewModel.class
)
public final class ExecutiveSummaryViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public abstract static class BindsModule {
    // Lookups match on this string key, not on the declared ViewModel return type.
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.profile.feature.executivesummary.ExecutiveSummaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExecutiveSummaryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({
      "unchecked",
      "rawtypes",
      "KotlinInternal",
      "KotlinInternalInJava"
  })
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.profile.feature.executivesummary.ExecutiveSummaryViewModel";
    }
  }
}
