/*
 * Dagger Factory for the OkHttpClient built by IntlNetworkModule.provideClickTrackingOkHttpClient.
 * That method takes no arguments, so the module instance is the only state this factory holds, and
 * each get() call invokes the method again.
 */
package com.valsatix.android.international.runtime.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class IntlNetworkModule_ProvideClickTrackingOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IntlNetworkModule module;

  public IntlNetworkModule_ProvideClickTrackingOkHttpClientFactory(IntlNetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClickTrackingOkHttpClient(module);
  }

  public static IntlNetworkModule_ProvideClickTrackingOkHttpClientFactory create(
      IntlNetworkModule module) {
    return new IntlNetworkModule_ProvideClickTrackingOkHttpClientFactory(module);
  }

  public static OkHttpClient provideClickTrackingOkHttpClient(IntlNetworkModule instance) {
    // A null return from the module is rejected here with a NullPointerException instead of
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.provideClickTrackingOkHttpClient());
  }
}
