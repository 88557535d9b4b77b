/*
 * Registers ContactInfoViewModel with Hilt's view model lookup through two modules that use the
 * same fully qualified class-name string. BindsModule places the view model into a map in
 * ViewModelComponent under that string. KeyModule adds the same string to a key set in
 * ActivityRetainedComponent. Both literals are kept identical so that the map entry and the key
 * set refer to the same view model.
 */
package com.valsatix.android.features.profile.feature.contactinfo;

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
    topLevelClass = ContactInfoViewModel.class
)
public final class ContactInfoViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * Binding the concrete type to ViewModel lets the map hand out the instance through the base
     * type under this string key.
     */
    @Binds
    @IntoMap
    @StringKey("com.valsatix.android.features.profile.feature.contactinfo.ContactInfoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ContactInfoViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey used in BindsModule character for character.
      return "com.valsatix.android.features.profile.feature.contactinfo.ContactInfoViewModel";
    }
  }
}
