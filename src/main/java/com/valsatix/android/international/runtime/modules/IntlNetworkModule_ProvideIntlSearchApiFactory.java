/*
 * Dagger Factory that produces an IntlSearchApi by passing a resolved Retrofit to
 * IntlNetworkModule.provideIntlSearchApi. Every get() call resolves Retrofit from retrofitProvider
 * and invokes the module method again, returning whatever that method builds.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.api.IntlSearchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class IntlNetworkModule_ProvideIntlSearchApiFactory implements Factory<IntlSearchApi> {
  private final IntlNetworkModule module;

  /**
   * Source of the Retrofit that the search API is built from, resolved only inside get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public IntlNetworkModule_ProvideIntlSearchApiFactory(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntlSearchApi get() {
    return provideIntlSearchApi(module, retrofitProvider.get());
  }

  public static IntlNetworkModule_ProvideIntlSearchApiFactory create(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IntlNetworkModule_ProvideIntlSearchApiFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by callers that already hold a Retrofit. A null IntlSearchApi from the
   * module becomes a NullPointerException here.
   */
  public static IntlSearchApi provideIntlSearchApi(IntlNetworkModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntlSearchApi(retrofit));
  }
}
