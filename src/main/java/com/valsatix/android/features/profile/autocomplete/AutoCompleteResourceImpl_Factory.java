/*
 * Builds AutoCompleteResourceImpl instances for Dagger. On each get() call it pulls a Context and
 * a LocationAutoCompleteApi from their providers and passes them to the constructor through
 * newInstance.
 */
package com.valsatix.android.features.profile.autocomplete;

import android.content.Context;

import com.valsatix.android.repository.jobsappapi.LocationAutoCompleteApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AutoCompleteResourceImpl_Factory implements Factory<AutoCompleteResourceImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationAutoCompleteApi> locationAutoCompleteApiProvider;

  public AutoCompleteResourceImpl_Factory(Provider<Context> contextProvider,
      Provider<LocationAutoCompleteApi> locationAutoCompleteApiProvider) {
    this.contextProvider = contextProvider;
    this.locationAutoCompleteApiProvider = locationAutoCompleteApiProvider;
  }

  @Override
  public AutoCompleteResourceImpl get() {
    // Both providers are asked again on every call, so whether the dependencies are shared depends
    // on how those providers are scoped; this factory caches nothing itself.
    return newInstance(contextProvider.get(), locationAutoCompleteApiProvider.get());
  }

  public static AutoCompleteResourceImpl_Factory create(Provider<Context> contextProvider,
      Provider<LocationAutoCompleteApi> locationAutoCompleteApiProvider) {
    return new AutoCompleteResourceImpl_Factory(contextProvider, locationAutoCompleteApiProvider);
  }

  // Static so wiring code that already holds the two values can build the implementation directly,
  // without going through providers.
  public static AutoCompleteResourceImpl newInstance(Context context,
      LocationAutoCompleteApi locationAutoCompleteApi) {
    return new AutoCompleteResourceImpl(context, locationAutoCompleteApi);
  }
}
