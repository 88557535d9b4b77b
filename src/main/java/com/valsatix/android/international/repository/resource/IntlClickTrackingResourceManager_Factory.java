/*
 * Dagger Factory that builds an IntlClickTrackingResourceManager from an OkHttpClient. get() pulls
 * a client from clientProvider and passes it to newInstance. Each get() call therefore constructs
 * a new manager with whatever client the provider returns at that moment.
 */
package com.valsatix.android.international.repository.resource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class IntlClickTrackingResourceManager_Factory implements Factory<IntlClickTrackingResourceManager> {
  private final Provider<OkHttpClient> clientProvider;

  public IntlClickTrackingResourceManager_Factory(Provider<OkHttpClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public IntlClickTrackingResourceManager get() {
    return newInstance(clientProvider.get());
  }

  public static IntlClickTrackingResourceManager_Factory create(
      Provider<OkHttpClient> clientProvider) {
    return new IntlClickTrackingResourceManager_Factory(clientProvider);
  }

  /**
   * Builds the manager directly from a client the caller already holds, bypassing the Provider.
   */
  public static IntlClickTrackingResourceManager newInstance(OkHttpClient client) {
    return new IntlClickTrackingResourceManager(client);
  }
}
