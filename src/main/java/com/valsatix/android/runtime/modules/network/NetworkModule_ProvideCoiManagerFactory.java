/*
 * Supplies the CoiManager by resolving an OkHttpClient and passing it to
 * NetworkModule.INSTANCE.provideCoiManager, whose only input is that client.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.app.managers.CoiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class NetworkModule_ProvideCoiManagerFactory implements Factory<CoiManager> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCoiManagerFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CoiManager get() {
    // The OkHttpClient is resolved from its provider on every get, so whether managers share one
    // client depends on the provider's scope.
    return provideCoiManager(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCoiManagerFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCoiManagerFactory(okHttpClientProvider);
  }

  public static CoiManager provideCoiManager(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCoiManager(okHttpClient));
  }
}
