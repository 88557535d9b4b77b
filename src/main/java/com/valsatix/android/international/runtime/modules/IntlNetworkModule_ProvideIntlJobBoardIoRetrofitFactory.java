/*
 * Dagger Factory for the Retrofit that IntlNetworkModule.provideIntlJobBoardIoRetrofit builds from
 * the Application, an OkHttpClient and a Gson. get() resolves the three providers in that order
 * and forwards them, with the module, to the static helper, so each call runs the module method
 * afresh. create() only captures the providers and resolves nothing.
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
public final class IntlNetworkModule_ProvideIntlJobBoardIoRetrofitFactory implements Factory<Retrofit> {
  private final IntlNetworkModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the OkHttpClient handed to the Retrofit builder method. IntlNetworkModule also offers
   * provideJobBoardIoOkHttpClient, but this Provider's type alone does not tie it to that client.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public IntlNetworkModule_ProvideIntlJobBoardIoRetrofitFactory(IntlNetworkModule module,
      Provider<Application> applicationProvider, Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideIntlJobBoardIoRetrofit(module, applicationProvider.get(), clientProvider.get(), gsonProvider.get());
  }

  public static IntlNetworkModule_ProvideIntlJobBoardIoRetrofitFactory create(
      IntlNetworkModule module, Provider<Application> applicationProvider,
      Provider<OkHttpClient> clientProvider, Provider<Gson> gsonProvider) {
    return new IntlNetworkModule_ProvideIntlJobBoardIoRetrofitFactory(module, applicationProvider, clientProvider, gsonProvider);
  }

  public static Retrofit provideIntlJobBoardIoRetrofit(IntlNetworkModule instance,
      Application application, OkHttpClient client, Gson gson) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlJobBoardIoRetrofit(application, client, gson));
  }
}
