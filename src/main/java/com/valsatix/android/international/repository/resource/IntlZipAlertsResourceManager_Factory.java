/*
 * Dagger Factory for IntlZipAlertsResourceManager, built from one IntlZipAlertsApi. get() fetches
 * the API from apiProvider on every call and passes it to newInstance, so each call returns a new
 * manager.
 */
package com.valsatix.android.international.repository.resource;

import com.valsatix.android.international.repository.api.IntlZipAlertsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlZipAlertsResourceManager_Factory implements Factory<IntlZipAlertsResourceManager> {
  private final Provider<IntlZipAlertsApi> apiProvider;

  public IntlZipAlertsResourceManager_Factory(Provider<IntlZipAlertsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public IntlZipAlertsResourceManager get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps the provider without resolving it; the API is requested only once get() runs.
   */
  public static IntlZipAlertsResourceManager_Factory create(
      Provider<IntlZipAlertsApi> apiProvider) {
    return new IntlZipAlertsResourceManager_Factory(apiProvider);
  }

  public static IntlZipAlertsResourceManager newInstance(IntlZipAlertsApi api) {
    return new IntlZipAlertsResourceManager(api);
  }
}
