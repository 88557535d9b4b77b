/*
 * Supplies IntlPreferencesManager to the graph by calling IntlStorageModule with the Application
 * fetched from its provider. The IntlResumeManager and IntlTracker factories ask for this type
 * through their own providers, so a failure here shows up when either of them is built.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import com.valsatix.android.international.app.IntlPreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlStorageModule_ProvideIntlPreferencesManagerFactory implements Factory<IntlPreferencesManager> {
  private final IntlStorageModule module;

  private final Provider<Application> applicationProvider;

  public IntlStorageModule_ProvideIntlPreferencesManagerFactory(IntlStorageModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntlPreferencesManager get() {
    return provideIntlPreferencesManager(module, applicationProvider.get());
  }

  public static IntlStorageModule_ProvideIntlPreferencesManagerFactory create(
      IntlStorageModule module, Provider<Application> applicationProvider) {
    return new IntlStorageModule_ProvideIntlPreferencesManagerFactory(module, applicationProvider);
  }

  public static IntlPreferencesManager provideIntlPreferencesManager(IntlStorageModule instance,
      Application application) {
    // A null from the module throws here instead of reaching the objects that depend on
    // preferences.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlPreferencesManager(application));
  }
}
