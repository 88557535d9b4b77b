/*
 * Dagger Factory for the Retrofit that IntlNetworkModule.provideIntlZipSearchRetrofit builds from
 * the Application, an OkHttpClient and a Gson. get() resolves those three providers in order and
 * hands them, with the module, to the static helper, which calls the module method on every
 * request. create() captures the providers only and leaves all work to get().
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@DaggerGenerated
public final class IntlNetworkModule_ProvideIntlZipSearchRetrofitFactory implements Factory<Retrofit> {
  private final IntlNetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the OkHttpClient for this Retrofit. IntlNetworkModule also offers the no-argument
   * provideZipSearchOkHttpClient, but this Provider's type alone does not tie it to that client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public IntlNetworkModule_ProvideIntlZipSearchRetrofitFactory(IntlNetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideIntlZipSearchRetrofit(module, applicationProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static IntlNetworkModule_ProvideIntlZipSearchRetrofitFactory create(
      IntlNetworkModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new IntlNetworkModule_ProvideIntlZipSearchRetrofitFactory(module, applicationProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideIntlZipSearchRetrofit(IntlNetworkModule instance,
      Application application, OkHttpClient client, Gson gson) {
    // A null result from the module throws a NullPointerException here rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlZipSearchRetrofit(application, client, gson));
  }
}
