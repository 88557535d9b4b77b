/*
 * Supplies an InstantInterviewApi to Dagger by passing the Retrofit from the injected provider to
 * NetworkModule's provide method. The static create method builds this factory, and the static
 * provide method is the single place that makes the call and checks for null. The metadata records
 * singleton scope and the JobsApp Retrofit qualifier.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.features.instantinterview.repository.InstantInterviewApi;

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
public final class NetworkModule_ProvideInstantInterviewApiFactory implements Factory<InstantInterviewApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideInstantInterviewApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InstantInterviewApi get() {
    // Each get fetches Retrofit again and calls the module method again, with no caching in this
    // class.
    return provideInstantInterviewApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideInstantInterviewApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideInstantInterviewApiFactory(retrofitProvider);
  }

  public static InstantInterviewApi provideInstantInterviewApi(Retrofit retrofit) {
    // Throws instead of returning when the module method yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInstantInterviewApi(retrofit));
  }
}
