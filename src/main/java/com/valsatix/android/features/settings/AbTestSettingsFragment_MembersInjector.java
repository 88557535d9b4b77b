/*
 * Fills the two injected fields of AbTestSettingsFragment. The graph supplies providers through
 * create. injectMembers then obtains abTests and appRestarter in that order and assigns each one
 * through a static helper. The fields are assigned directly, so they must not be private.
 */
package com.valsatix.android.features.settings;

import com.valsatix.android.features.debug.AppRestarter;
import com.valsatix.android.runtime.abtest.AbTests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AbTestSettingsFragment_MembersInjector implements MembersInjector<AbTestSettingsFragment> {
  private final Provider<AbTests> abTestsProvider;

  private final Provider<AppRestarter> appRestarterProvider;

  public AbTestSettingsFragment_MembersInjector(Provider<AbTests> abTestsProvider,
      Provider<AppRestarter> appRestarterProvider) {
    this.abTestsProvider = abTestsProvider;
    this.appRestarterProvider = appRestarterProvider;
  }

  public static MembersInjector<AbTestSettingsFragment> create(
      Provider<AbTests> abTestsProvider, Provider<AppRestarter> appRestarterProvider) {
    return new AbTestSettingsFragment_MembersInjector(abTestsProvider, appRestarterProvider);
  }

  @Override
  public void injectMembers(AbTestSettingsFragment instance) {
    // Each call asks the providers again, so repeated injection may assign new instances,
    // depending on their scope.
    injectAbTests(instance, abTestsProvider.get());
    injectAppRestarter(instance, appRestarterProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.features.settings.AbTestSettingsFragment.abTests")
  public static void injectAbTests(AbTestSettingsFragment instance, AbTests abTests) {
    instance.abTests = abTests;
  }

  @InjectedFieldSignature("com.valsatix.android.features.settings.AbTestSettingsFragment.appRestarter")
  public static void injectAppRestarter(AbTestSettingsFragment instance,
      AppRestarter appRestarter) {
    instance.appRestarter = appRestarter;
  }
}
