/*
 * Dagger Factory for the OkHttpClient from IntlNetworkModule.provideZipSearchOkHttpClient. That
 * method takes no arguments, so this factory holds only the module and no Providers, and each
 * get() invokes the method again.
 */
package com.valsatix.android.international.runtime.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class IntlNetworkModule_ProvideZipSearchOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IntlNetworkModule module;

  public IntlNetworkModule_ProvideZipSearchOkHttpClientFactory(IntlNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideZipSearchOkHttpClient(module);
  }

  public static IntlNetworkModule_ProvideZipSearchOkHttpClientFactory create(
      IntlNetworkModule module) {
    return new IntlNetworkModule_ProvideZipSearchOkHttpClientFactory(module);
  }

  public static OkHttpClient provideZipSearchOkHttpClient(IntlNetworkModule instance) {
    // A null return from the module method makes this throw a NullPointerException rather than
    // hand null to injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideZipSearchOkHttpClient());
  }
}
