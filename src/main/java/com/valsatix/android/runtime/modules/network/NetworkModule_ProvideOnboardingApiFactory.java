/*
 * Supplies OnboardingApi to Dagger by passing a Retrofit instance to
 * NetworkModule.provideOnboardingApi. The metadata records the RetrofitQualifier.JobsApp qualifier
 * and a singleton scope. get reads the Retrofit provider and goes through the static method, which
 * rejects a null API object.
 */
package com.valsatix.android.runtime.modules.network;

import com.valsatix.android.features.onboarding.repository.OnboardingApi;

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
public final class NetworkModule_ProvideOnboardingApiFactory implements Factory<OnboardingApi> {
  /**
   * Source of the Retrofit instance; it is read again on every get call, not once at construction.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideOnboardingApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnboardingApi get() {
    return provideOnboardingApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideOnboardingApiFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideOnboardingApiFactory(retrofitProvider);
  }

  public static OnboardingApi provideOnboardingApi(Retrofit retrofit) {
    // Throws if the module returns null, so code that injects this API never receives a null
    // reference.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOnboardingApi(retrofit));
  }
}
