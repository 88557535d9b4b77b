/*
 * Registers CertificateViewModel with Hilt using one shared string, the view model's fully
 * qualified class name, as the key in two places. KeyModule puts it in a set in the
 * activity-retained component, and BindsModule maps it to the instance in the ViewModel component.
 */
package com.valsatix.android.features.profile.feature.certificate;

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
    topLevelClass = CertificateViewModel.class
)
public final class CertificateViewModel_HiltModules {
  /**
   * This constructor is private because the outer class only groups the modules.
   */
  private CertificateViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // If CertificateViewModel is renamed or moved, update this literal and the @StringKey below
      // together.
      return "com.valsatix.android.features.profile.feature.certificate.CertificateViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.profile.feature.certificate.CertificateViewModel")
    public abstract ViewModel binds(CertificateViewModel vm);
  }
}
