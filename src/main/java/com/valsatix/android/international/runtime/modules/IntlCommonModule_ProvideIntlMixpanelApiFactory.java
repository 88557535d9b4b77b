/*
 * Dagger Factory that obtains a MixpanelAPI from IntlCommonModule. On every request, get()
 * resolves the Application and calls the module's provideIntlMixpanelApi with it.
 */
package com.valsatix.android.international.runtime.modules;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlCommonModule_ProvideIntlMixpanelApiFactory implements Factory<MixpanelAPI> {
  /**
   * The module instance is held directly rather than through a Provider because
   * provideIntlMixpanelApi is an instance method on it.
   */
  private final IntlCommonModule module;

  private final Provider<Application> applicationProvider;

  public IntlCommonModule_ProvideIntlMixpanelApiFactory(IntlCommonModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideIntlMixpanelApi(module, applicationProvider.get());
  }

  public static IntlCommonModule_ProvideIntlMixpanelApiFactory create(IntlCommonModule module,
      Provider<Application> applicationProvider) {
    return new IntlCommonModule_ProvideIntlMixpanelApiFactory(module, applicationProvider);
  }

  public static MixpanelAPI provideIntlMixpanelApi(IntlCommonModule instance,
      Application application) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null MixpanelAPI.
    return Preconditions.checkNotNullFromProvides(instance.provideIntlMixpanelApi(application));
  }
}
