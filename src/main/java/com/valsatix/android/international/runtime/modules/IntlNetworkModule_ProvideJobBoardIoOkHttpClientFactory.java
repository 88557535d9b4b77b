/*
 * Dagger Factory for the OkHttpClient from IntlNetworkModule.provideJobBoardIoOkHttpClient. Unlike
 * the click-tracking and zip-search clients, this one needs the Application. On each request,
 * get() resolves the Application and calls the module method again.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class IntlNetworkModule_ProvideJobBoardIoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final IntlNetworkModule module;

  /**
   * Resolved only in get(), so creating the factory does not touch the Application.
   */
  private final Provider<Application> applicationProvider;

  public IntlNetworkModule_ProvideJobBoardIoOkHttpClientFactory(IntlNetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideJobBoardIoOkHttpClient(module, applicationProvider.get());
  }

  public static IntlNetworkModule_ProvideJobBoardIoOkHttpClientFactory create(
      IntlNetworkModule module, Provider<Application> applicationProvider) {
    return new IntlNetworkModule_ProvideJobBoardIoOkHttpClientFactory(module, applicationProvider);
  }

  public static OkHttpClient provideJobBoardIoOkHttpClient(IntlNetworkModule instance,
      Application application) {
    // A null client from the module throws a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideJobBoardIoOkHttpClient(application));
  }
}
