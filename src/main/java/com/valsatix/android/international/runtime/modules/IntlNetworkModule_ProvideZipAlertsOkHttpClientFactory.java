/*
 * Dagger Factory for the OkHttpClient from IntlNetworkModule.provideZipAlertsOkHttpClient, which
 * needs the Application. On each request, get() resolves the Application from applicationProvider
 * and calls the module method again, returning whatever client it builds.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class IntlNetworkModule_ProvideZipAlertsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IntlNetworkModule module;

  /**
   * Resolved only in get(), so creating the factory does not touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public IntlNetworkModule_ProvideZipAlertsOkHttpClientFactory(IntlNetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideZipAlertsOkHttpClient(module, applicationProvider.get());
  }

  public static IntlNetworkModule_ProvideZipAlertsOkHttpClientFactory create(
      IntlNetworkModule module, Provider<Application> applicationProvider) {
    return new IntlNetworkModule_ProvideZipAlertsOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideZipAlertsOkHttpClient(IntlNetworkModule instance,
      Application application) {
    // A null client from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideZipAlertsOkHttpClient(application));
  }
}
