/*
 * Supplies ReferenceApi objects to Dagger by taking a Retrofit from an injected provider and
 * passing it to NetworkModule's provideReferenceApi; both get() and the static method follow that
 * path.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.repository.api.ReferenceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@QualifierMetadata("com.valsatix.android.runtime.modules.network.RetrofitQualifier.App")
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_ProvideReferenceApiFactory implements Factory<ReferenceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReferenceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferenceApi get() {
    // The Retrofit is fetched from the provider on each call, not when the factory is built.
    return provideReferenceApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReferenceApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReferenceApiFactory(retrofitProvider);
  }

  public static ReferenceApi provideReferenceApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // ReferenceApi.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReferenceApi(retrofit));
  }
}
