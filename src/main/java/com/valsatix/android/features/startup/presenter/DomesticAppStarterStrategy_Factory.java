/*
 * Builds DomesticAppStarterStrategy instances from six providers: device resources, configuration,
 * preferences, tracking, a coroutine dispatcher and an AppsFlyer manager. The constructor and
 * create only store the providers; get pulls one value from each and passes them to newInstance,
 * which calls the strategy's constructor. No scope is recorded in the scope metadata, so this
 * factory itself keeps no instance. The qualifier metadata records IoDispatcher as the qualifier
 * used among the constructor's dependencies.
 */
package com.valsatix.android.features.startup.presenter;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.appsflyer.AppsFlyerManager;
import com.valsatix.android.repository.manager.ConfigRepository;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class DomesticAppStarterStrategy_Factory implements Factory<DomesticAppStarterStrategy> {
  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<AppsFlyerManager> appsFlyerManagerProvider;

  /**
   * Providers are kept, not called, so nothing is resolved until get runs.
   */
  public DomesticAppStarterStrategy_Factory(Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider) {
    this.deviceResourceProvider = deviceResourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.appsFlyerManagerProvider = appsFlyerManagerProvider;
  }

  /**
   * Every call builds a new strategy and queries each provider again. The arguments follow the
   * strategy constructor's parameter order, and since all six types differ, a misordering fails to
   * compile rather than passing wrong values.
   */
  @Override
  public DomesticAppStarterStrategy get() {
    return newInstance(deviceResourceProvider.get(), configRepositoryProvider.get(), preferencesManagerProvider.get(), zrTrackerProvider.get(), dispatcherProvider.get(), appsFlyerManagerProvider.get());
  }

  public static DomesticAppStarterStrategy_Factory create(
      Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<AppsFlyerManager> appsFlyerManagerProvider) {
    return new DomesticAppStarterStrategy_Factory(deviceResourceProvider, configRepositoryProvider, preferencesManagerProvider, zrTrackerProvider, dispatcherProvider, appsFlyerManagerProvider);
  }

  /**
   * Takes ready values and bypasses the providers entirely.
   */
  public static DomesticAppStarterStrategy newInstance(DeviceResource deviceResource,
      ConfigRepository configRepository, PreferencesManager preferencesManager,
      ZrTracker zrTracker, CoroutineDispatcher dispatcher, AppsFlyerManager appsFlyerManager) {
    return new DomesticAppStarterStrategy(deviceResource, configRepository, preferencesManager, zrTracker, dispatcher, appsFlyerManager);
  }
}
