/*
 * Registers PayViewModel with Hilt in two parts: one module adds its class name to the key set in
 * the activity-retained scope, and the other maps that same name to an instance in the ViewModel
 * scope.
 */
package com.valsatix.android.features.onboarding.pay;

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
    topLevelClass = PayViewModel.class
)
public final class PayViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal PayViewModel's fully qualified name and the StringKey below. If they differ,
      // Hilt's factory cannot find the class.
      return "com.valsatix.android.features.onboarding.pay.PayViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.pay.PayViewModel")
    public abstract ViewModel binds(PayViewModel vm);
  }
}
