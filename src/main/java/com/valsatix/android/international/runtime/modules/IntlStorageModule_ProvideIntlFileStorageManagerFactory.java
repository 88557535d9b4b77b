/*
 * Provides an IntlResumeManager to the Dagger graph through IntlStorageModule. The provide method
 * and this factory carry a FileStorageManager name but return IntlResumeManager. Each get()
 * resolves the Application provider and then the IntlPreferencesManager provider, and passes both
 * to the module. The preferences manager comes from the graph, which can satisfy it with
 * IntlStorageModule_ProvideIntlPreferencesManagerFactory, so that binding becomes a dependency of
 * this one.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.app.IntlResumeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlStorageModule_ProvideIntlFileStorageManagerFactory implements Factory<IntlResumeManager> {
  private final IntlStorageModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved right after the Application in get(), and both go to the module together, so creating
   * the resume manager also requests a preferences manager every time.
   */
  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  public IntlStorageModule_ProvideIntlFileStorageManagerFactory(IntlStorageModule module,
      Provider<Application> applicationProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public IntlResumeManager get() {
    return provideIntlFileStorageManager(module, applicationProvider.get(), preferencesManagerProvider.get());
  }

  public static IntlStorageModule_ProvideIntlFileStorageManagerFactory create(
      IntlStorageModule module, Provider<Application> applicationProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider) {
    return new IntlStorageModule_ProvideIntlFileStorageManagerFactory(module, applicationProvider, preferencesManagerProvider);
  }

  public static IntlResumeManager provideIntlFileStorageManager(IntlStorageModule instance,
      Application application, IntlPreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntlFileStorageManager(application, preferencesManager));
  }
}
