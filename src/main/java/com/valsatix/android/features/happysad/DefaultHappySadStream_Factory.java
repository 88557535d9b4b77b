/*
 * Builds DefaultHappySadStream objects for Dagger from a PreferencesManager and a TimeProvider.
 * The constructor only stores the two providers. Each get call resolves both of them and hands the
 * results to newInstance, which calls the constructor directly. Whether a fresh or a shared
 * dependency comes back is up to the providers.
 */
package com.valsatix.android.features.happysad;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.utility.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultHappySadStream_Factory implements Factory<DefaultHappySadStream> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public DefaultHappySadStream_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public DefaultHappySadStream get() {
    // Resolves the providers in constructor-parameter order, preferences first and then time.
    return newInstance(preferencesManagerProvider.get(), timeProviderProvider.get());
  }

  public static DefaultHappySadStream_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new DefaultHappySadStream_Factory(preferencesManagerProvider, timeProviderProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies and need no
   * providers.
   */
  public static DefaultHappySadStream newInstance(PreferencesManager preferencesManager,
      TimeProvider timeProvider) {
    return new DefaultHappySadStream(preferencesManager, timeProvider);
  }
}
