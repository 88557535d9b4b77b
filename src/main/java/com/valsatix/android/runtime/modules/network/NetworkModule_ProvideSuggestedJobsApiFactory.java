/*
 * Supplies a SuggestedJobsApi to Dagger by passing the Retrofit from the injected provider to
 * NetworkModule's provide method. The static create method builds this factory, and the static
 * provide method makes the call and rejects a null result. The metadata marks singleton scope and
 * the JobsApp Retrofit qualifier.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.repository.api.jobsapp.SuggestedJobsApi;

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
public final class NetworkModule_ProvideSuggestedJobsApiFactory implements Factory<SuggestedJobsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSuggestedJobsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestedJobsApi get() {
    // Repeats the provider lookup and module call on every get, with no caching here.
    return provideSuggestedJobsApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSuggestedJobsApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSuggestedJobsApiFactory(retrofitProvider);
  }

  public static SuggestedJobsApi provideSuggestedJobsApi(Retrofit retrofit) {
    // A null return from the module fails here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSuggestedJobsApi(retrofit));
  }
}
