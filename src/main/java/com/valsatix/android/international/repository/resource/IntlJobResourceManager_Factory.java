/*
 * Dagger Factory for IntlJobResourceManager, whose only dependency is an IntlJobApi. get() asks
 * apiProvider for an API each time and forwards it to newInstance, so every call yields a new
 * manager.
 */
package com.valsatix.android.international.repository.resource;

import com.valsatix.android.international.repository.api.IntlJobApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlJobResourceManager_Factory implements Factory<IntlJobResourceManager> {
  private final Provider<IntlJobApi> apiProvider;

  public IntlJobResourceManager_Factory(Provider<IntlJobApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IntlJobResourceManager get() {
    return newInstance(apiProvider.get());
  }

  public static IntlJobResourceManager_Factory create(Provider<IntlJobApi> apiProvider) {
    return new IntlJobResourceManager_Factory(apiProvider);
  }

  /**
   * Static construction path for callers that already have an IntlJobApi.
   */
  public static IntlJobResourceManager newInstance(IntlJobApi api) {
    return new IntlJobResourceManager(api);
  }
}
