/*
 * Dagger Factory that turns a Retrofit instance into an IntlJobApi by calling
 * IntlNetworkModule.provideIntlJobApi. get() first resolves Retrofit from retrofitProvider. It
 * then passes that Retrofit and the module to the static provideIntlJobApi helper, which runs the
 * module method on each call.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.api.IntlJobApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class IntlNetworkModule_ProvideIntlJobApiFactory implements Factory<IntlJobApi> {
  private final IntlNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public IntlNetworkModule_ProvideIntlJobApiFactory(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntlJobApi get() {
    return provideIntlJobApi(module, retrofitProvider.get());
  }

  public static IntlNetworkModule_ProvideIntlJobApiFactory create(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IntlNetworkModule_ProvideIntlJobApiFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit. A null IntlJobApi from the module
   * triggers a NullPointerException instead of being returned.
   */
  public static IntlJobApi provideIntlJobApi(IntlNetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideIntlJobApi(retrofit));
  }
}
