/*
 * Registers CompanyInfoViewModel with Hilt's view model lookup through two modules that use the
 * same class-name string, one feeding a key set and one feeding a map.
 */
package com.valsatix.android.features.jobdetails.companyinfo;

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
    topLevelClass = CompanyInfoViewModel.class
)
public final class CompanyInfoViewModel_HiltModules {
  /**
   * Lives in the activity-retained component and adds the view model's class name to the key set,
   * which marks it as a view model Hilt may create.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.jobdetails.companyinfo.CompanyInfoViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binds the view model into a map inside the view model component, keyed by the same string
     * the key module provides. The two strings must stay identical so that the key set entry and
     * the map entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.jobdetails.companyinfo.CompanyInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CompanyInfoViewModel vm);
  }
}
