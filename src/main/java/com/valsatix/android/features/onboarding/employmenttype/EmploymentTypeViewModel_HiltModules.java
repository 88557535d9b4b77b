/*
 * Lets Hilt build EmploymentTypeViewModel by name. The activity-retained component contributes the
 * class name into the ViewModel key set, while the ViewModel component binds an injected instance
 * into the ViewModel map under the same string.
 */
package com.valsatix.android.features.onboarding.employmenttype;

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
    topLevelClass = EmploymentTypeViewModel.class
)
public final class EmploymentTypeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Set entry and map key must match exactly. Both are hard-coded text, so a package move or
      // class rename requires changing this string and the StringKey below together.
      return "com.valsatix.android.features.onboarding.employmenttype.EmploymentTypeViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Dagger satisfies this by returning its injected EmploymentTypeViewModel as a ViewModel. The
     * abstract method carries only the binding, never logic.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.employmenttype.EmploymentTypeViewModel")
    public abstract ViewModel binds(EmploymentTypeViewModel vm);
  }
}
