/*
 * Dagger Factory for IntlSearchResourceManager, which needs both the Application and an
 * IntlSearchApi. get() resolves the two providers in that order and passes them to newInstance,
 * producing a new manager on every call. create() only wraps the providers, and nothing is
 * resolved until get() runs.
 */
package com.valsatix.android.international.repository.resource;

import android.app.Application;

import com.valsatix.android.international.repository.api.IntlSearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchResourceManager_Factory implements Factory<IntlSearchResourceManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<IntlSearchApi> apiProvider;

  public IntlSearchResourceManager_Factory(Provider<Application> applicationProvider,
      Provider<IntlSearchApi> apiProvider) {
    this.applicationProvider = applicationProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public IntlSearchResourceManager get() {
    return newInstance(applicationProvider.get(), apiProvider.get());
  }

  public static IntlSearchResourceManager_Factory create(
      Provider<Application> applicationProvider, Provider<IntlSearchApi> apiProvider) {
    return new IntlSearchResourceManager_Factory(applicationProvider, apiProvider);
  }

  /**
   * Argument order must match the IntlSearchResourceManager constructor: application first, then
   * api.
   */
  public static IntlSearchResourceManager newInstance(Application application,
      IntlSearchApi api) {
    return new IntlSearchResourceManager(application, api);
  }
}
