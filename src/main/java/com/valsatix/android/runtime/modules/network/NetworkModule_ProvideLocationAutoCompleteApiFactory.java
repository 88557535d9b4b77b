/*
 * Supplies the LocationAutoCompleteApi by resolving a Retrofit instance and passing it to
 * NetworkModule.INSTANCE.provideLocationAutoCompleteApi. The module's non-null result becomes the
 * injected API.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.repository.jobsappapi.LocationAutoCompleteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class NetworkModule_ProvideLocationAutoCompleteApiFactory implements Factory<LocationAutoCompleteApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLocationAutoCompleteApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationAutoCompleteApi get() {
    // The Retrofit instance, and with it the base URL and HTTP client it carries, comes from
    // whatever binding backs this provider.
    return provideLocationAutoCompleteApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLocationAutoCompleteApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLocationAutoCompleteApiFactory(retrofitProvider);
  }

  public static LocationAutoCompleteApi provideLocationAutoCompleteApi(Retrofit retrofit) {
    // A null module result fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLocationAutoCompleteApi(retrofit));
  }
}
