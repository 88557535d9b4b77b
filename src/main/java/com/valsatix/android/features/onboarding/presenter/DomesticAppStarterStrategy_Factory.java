/*
 * Supplies DomesticAppStarterStrategy instances from six providers, one for each constructor
 * parameter. The providers are captured once at construction, and each get call reads all six and
 * passes the values to newInstance, so a new strategy is built per call unless an outer binding
 * caches the result. newInstance lets callers with ready-made dependencies build a strategy
 * directly, and create is the static way to assemble the factory.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.manager.ConfigRepository;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class DomesticAppStarterStrategy_Factory implements Factory<DomesticAppStarterStrategy> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved when get runs,
   * not when the factory is built.
   */
  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ZrTracker> trackerProvider;

  /**
   * The dispatcher is passed straight through to the strategy's constructor; which dispatcher it
   * is depends on whatever binding supplies this provider.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DomesticAppStarterStrategy_Factory(Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> trackerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.deviceResourceProvider = deviceResourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DomesticAppStarterStrategy get() {
    // The six values are fetched on every call in the constructor's parameter order: device
    // resource, config repository, user manager, preferences manager, tracker, dispatcher.
    return newInstance(deviceResourceProvider.get(), configRepositoryProvider.get(), userManagerProvider.get(), preferencesManagerProvider.get(), trackerProvider.get(), dispatcherProvider.get());
  }

  public static DomesticAppStarterStrategy_Factory create(
      Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ZrTracker> trackerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DomesticAppStarterStrategy_Factory(deviceResourceProvider, configRepositoryProvider, userManagerProvider, preferencesManagerProvider, trackerProvider, dispatcherProvider);
  }

  public static DomesticAppStarterStrategy newInstance(DeviceResource deviceResource,
      ConfigRepository configRepository, UserManager userManager,
      PreferencesManager preferencesManager, ZrTracker tracker,
      CoroutineDispatcher dispatcher) {
    return new DomesticAppStarterStrategy(deviceResource, configRepository, userManager, preferencesManager, tracker, dispatcher);
  }
}
