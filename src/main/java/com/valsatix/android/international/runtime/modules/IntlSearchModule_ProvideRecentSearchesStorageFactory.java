/*
 * Supplies the RecentSearchesStorage used by international search, obtained from IntlSearchModule
 * with the Application as its only input. get() fetches the Application from its provider and
 * routes it through the static provideRecentSearchesStorage, which turns a null module result into
 * an immediate NullPointerException.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import com.valsatix.android.utils.partnersearch.recentsearches.RecentSearchesStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchModule_ProvideRecentSearchesStorageFactory implements Factory<RecentSearchesStorage> {
  private final IntlSearchModule module;

  private final Provider<Application> applicationProvider;

  public IntlSearchModule_ProvideRecentSearchesStorageFactory(IntlSearchModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecentSearchesStorage get() {
    return provideRecentSearchesStorage(module, applicationProvider.get());
  }

  public static IntlSearchModule_ProvideRecentSearchesStorageFactory create(
      IntlSearchModule module, Provider<Application> applicationProvider) {
    return new IntlSearchModule_ProvideRecentSearchesStorageFactory(module, applicationProvider);
  }

  public static RecentSearchesStorage provideRecentSearchesStorage(IntlSearchModule instance,
      Application application) {
    // Only the Application is passed in, so anything else the storage needs must be set up inside
    // the module method.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentSearchesStorage(application));
  }
}
