/*
 * Dagger Factory for ModeManagerImpl, which combines a PreferencesManager, an InferredLocationApi,
 * the TelephonyManager, a String and an IntlTracker. get() resolves all five providers on every
 * call and hands them to newInstance in constructor order, so each call builds a new
 * ModeManagerImpl. create() only stores the providers and leaves all resolution to get().
 */
package com.valsatix.android.international.repository.resource;

import android.telephony.TelephonyManager;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.international.tracking.IntlTracker;
import com.valsatix.android.repository.api.InferredLocationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ModeManagerImpl_Factory implements Factory<ModeManagerImpl> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<InferredLocationApi> inferredLocationApiProvider;

  private final Provider<TelephonyManager> telephonyManagerProvider;

  /**
   * Supplies the String that newInstance receives as localeCountryCode. The type is a bare String,
   * so the value depends on which String binding the component feeds to this slot.
   */
  private final Provider<String> stringProvider;

  private final Provider<IntlTracker> intlTrackerProvider;

  public ModeManagerImpl_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<InferredLocationApi> inferredLocationApiProvider,
      Provider<TelephonyManager> telephonyManagerProvider, Provider<String> stringProvider,
      Provider<IntlTracker> intlTrackerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.inferredLocationApiProvider = inferredLocationApiProvider;
    this.telephonyManagerProvider = telephonyManagerProvider;
    this.stringProvider = stringProvider;
    this.intlTrackerProvider = intlTrackerProvider;
  }

  @Override
  public ModeManagerImpl get() {
    // Arguments are positional and each has a distinct type, so reordering them here fails to
    // compile rather than silently sending a value to the wrong parameter.
    return newInstance(preferencesManagerProvider.get(), inferredLocationApiProvider.get(), telephonyManagerProvider.get(), stringProvider.get(), intlTrackerProvider.get());
  }

  public static ModeManagerImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<InferredLocationApi> inferredLocationApiProvider,
      Provider<TelephonyManager> telephonyManagerProvider, Provider<String> stringProvider,
      Provider<IntlTracker> intlTrackerProvider) {
    return new ModeManagerImpl_Factory(preferencesManagerProvider, inferredLocationApiProvider, telephonyManagerProvider, stringProvider, intlTrackerProvider);
  }

  public static ModeManagerImpl newInstance(PreferencesManager preferencesManager,
      InferredLocationApi inferredLocationApi, TelephonyManager telephonyManager,
      String localeCountryCode, IntlTracker intlTracker) {
    // Forwards the five values unchanged to the ModeManagerImpl constructor, in the same order as
    // the parameters of this method.
    return new ModeManagerImpl(preferencesManager, inferredLocationApi, telephonyManager, localeCountryCode, intlTracker);
  }
}
