/*
 * Dagger Factory that turns a Retrofit into an IntlZipAlertsApi through
 * IntlNetworkModule.provideIntlZipAlertsApi. Each get() resolves Retrofit from retrofitProvider
 * and calls the module method again, so nothing is cached at this level.
 */
package com.valsatix.android.international.runtime.modules;

import com.valsatix.android.international.repository.api.IntlZipAlertsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
public final class IntlNetworkModule_ProvideIntlZipAlertsApiFactory implements Factory<IntlZipAlertsApi> {
  private final IntlNetworkModule module;

  /**
   * Resolved lazily in get() rather than at construction, so building this factory does not build
   * a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public IntlNetworkModule_ProvideIntlZipAlertsApiFactory(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IntlZipAlertsApi get() {
    return provideIntlZipAlertsApi(module, retrofitProvider.get());
  }

  public static IntlNetworkModule_ProvideIntlZipAlertsApiFactory create(IntlNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new IntlNetworkModule_ProvideIntlZipAlertsApiFactory(module, retrofitProvider);
  }

  public static IntlZipAlertsApi provideIntlZipAlertsApi(IntlNetworkModule instance,
      Retrofit retrofit) {
    // A null return from the module raises a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlZipAlertsApi(retrofit));
  }
}
