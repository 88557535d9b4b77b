/*
 * Supplies ParsedProfileApi to Dagger by handing a Retrofit instance to
 * NetworkModule.provideParsedProfileApi. The metadata records the same RetrofitQualifier.JobsApp
 * qualifier as the onboarding factory, along with a singleton scope. get resolves Retrofit and
 * calls the static method, which rejects a null result.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.repository.api.jobsapp.ParsedProfileApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.valsatix.android.runtime.modules.network.RetrofitQualifier.JobsApp")
@DaggerGenerated
public final class NetworkModule_ProvideParsedProfileApiFactory implements Factory<ParsedProfileApi> {
  /**
   * Read on every get call, so which Retrofit is passed depends on how the provider is bound.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideParsedProfileApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ParsedProfileApi get() {
    return provideParsedProfileApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideParsedProfileApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideParsedProfileApiFactory(retrofitProvider);
  }

  public static ParsedProfileApi provideParsedProfileApi(Retrofit retrofit) {
    // checkNotNullFromProvides turns a null return from the module into an exception at provision
    // time.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideParsedProfileApi(retrofit));
  }
}
