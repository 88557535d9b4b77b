/*
 * Exposes CoreProvidersModule's HappySadStream provision as a Dagger factory. The stream needs a
 * preferences manager and a TimeProvider, and each has its own provider stored at construction.
 * get() resolves both, preferences first, and forwards them to the static provideHappySadStream.
 * That method calls the module singleton and checks the result for null. The factory caches
 * nothing, so each get() asks the module again.
 */
package com.valsatix.android.runtime.modules;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.happysad.HappySadStream;
import com.valsatix.android.utility.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CoreProvidersModule_ProvideHappySadStreamFactory implements Factory<HappySadStream> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public CoreProvidersModule_ProvideHappySadStreamFactory(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  // The preferences manager is resolved before the time provider. If the first provider throws,
  // the second is never called.
  @Override
  public HappySadStream get() {
    return provideHappySadStream(preferencesManagerProvider.get(), timeProviderProvider.get());
  }

  public static CoreProvidersModule_ProvideHappySadStreamFactory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new CoreProvidersModule_ProvideHappySadStreamFactory(preferencesManagerProvider, timeProviderProvider);
  }

  // Also callable with already-resolved values. A null return from the module turns into a
  // NullPointerException here instead of a null stream.
  public static HappySadStream provideHappySadStream(PreferencesManager preferencesManager,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNullFromProvides(CoreProvidersModule.INSTANCE.provideHappySadStream(preferencesManager, timeProvider));
  }
}
