/*
 * Supplies ResumeApi to Dagger by passing a Retrofit instance to NetworkModule.provideResumeApi.
 * Its metadata records RetrofitQualifier.App, unlike the onboarding and parsed-profile factories,
 * which record JobsApp. get resolves Retrofit on each call and goes through the static method.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.repository.api.ResumeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.valsatix.android.runtime.modules.network.RetrofitQualifier.App")
@DaggerGenerated
public final class NetworkModule_ProvideResumeApiFactory implements Factory<ResumeApi> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideResumeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResumeApi get() {
    return provideResumeApi(retrofitProvider.get());
  }

  /**
   * Wraps the provider; it does the same as calling the constructor.
   */
  public static NetworkModule_ProvideResumeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideResumeApiFactory(retrofitProvider);
  }

  public static ResumeApi provideResumeApi(Retrofit retrofit) {
    // Throws if the module returns null, so no null ResumeApi reaches injected code.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResumeApi(retrofit));
  }
}
