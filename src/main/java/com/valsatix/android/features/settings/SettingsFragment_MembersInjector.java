/*
 * Fills the twelve injectable fields of a SettingsFragment from Dagger providers. The constructor
 * stores one Provider per dependency, and the static create only calls that constructor.
 * injectMembers asks each provider for a value and passes it to the matching static setter, which
 * writes the fragment field directly. Each provider's get runs once per injectMembers call, so
 * whether the fragment receives a shared or a fresh object depends on how that provider was bound.
 * The setters can also be called on their own to set a single field.
 */
package com.valsatix.android.features.settings;

import com.valsatix.android.app.managers.BackendResource;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.debug.AppRestarter;
import com.valsatix.android.features.debug.DebugExecutor;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository;
import com.valsatix.android.repository.BackendUrlRepository;
import com.valsatix.android.repository.manager.ConfigRepository;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.runtime.abtest.AbTests;
import com.valsatix.android.tracking.ZrTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "SameNameButDifferent",
    "unchecked",
    "rawtypes"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  // Holds one provider per injected field for the injector's lifetime. No get call happens until
  // injectMembers runs, so building the injector creates none of the dependencies.
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DebugExecutor> debugExecutorProvider;

  // Feeds the fragment field named tracker with a ZrTracker.
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<AppRestarter> appRestarterProvider;

  private final Provider<ContactResource> contactResourceProvider;

  // Feeds the fragment field named backend, not backendResource. The setter's signature annotation
  // records that field name.
  private final Provider<BackendResource> backendProvider;

  private final Provider<AbTests> abTestsProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<BackendUrlRepository> backendUrlRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  public SettingsFragment_MembersInjector(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DebugExecutor> debugExecutorProvider, Provider<ZrTracker> trackerProvider,
      Provider<AppRestarter> appRestarterProvider,
      Provider<ContactResource> contactResourceProvider, Provider<BackendResource> backendProvider,
      Provider<AbTests> abTestsProvider, Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.debugExecutorProvider = debugExecutorProvider;
    this.trackerProvider = trackerProvider;
    this.appRestarterProvider = appRestarterProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.backendProvider = backendProvider;
    this.abTestsProvider = abTestsProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.backendUrlRepositoryProvider = backendUrlRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
  }

  // Fields are set in the order listed, loginRepository first and notificationCenterRepository
  // last. If a provider throws, the exception propagates and every field after it stays unset.
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectLoginRepository(instance, loginRepositoryProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectDebugExecutor(instance, debugExecutorProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectAppRestarter(instance, appRestarterProvider.get());
    injectContactResource(instance, contactResourceProvider.get());
    injectBackend(instance, backendProvider.get());
    injectAbTests(instance, abTestsProvider.get());
    injectDeviceResource(instance, deviceResourceProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectBackendUrlRepository(instance, backendUrlRepositoryProvider.get());
    injectNotificationCenterRepository(instance, notificationCenterRepositoryProvider.get());
  }

  // Same as calling the constructor, but returns the injector typed only as
  // MembersInjector<SettingsFragment>.
  public static MembersInjector<SettingsFragment> create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DebugExecutor> debugExecutorProvider, Provider<ZrTracker> trackerProvider,
      Provider<AppRestarter> appRestarterProvider,
      Provider<ContactResource> contactResourceProvider, Provider<BackendResource> backendProvider,
      Provider<AbTests> abTestsProvider, Provider<DeviceResource> deviceResourceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider) {
    return new SettingsFragment_MembersInjector(loginRepositoryProvider, preferencesManagerProvider, debugExecutorProvider, trackerProvider, appRestarterProvider, contactResourceProvider, backendProvider, abTestsProvider, deviceResourceProvider, configRepositoryProvider, backendUrlRepositoryProvider, notificationCenterRepositoryProvider);
  }

  // The annotation names the fragment field this setter writes. Because the field is assigned
  // directly, it must not be private. injectMembers calls this eighth, with the value from
  // abTestsProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.abTests")
  public static void injectAbTests(SettingsFragment instance, AbTests abTests) {
    // A plain store with no null check, so a null from the provider is kept as is.
    instance.abTests = abTests;
  }

  // Fifth of the twelve assignments in injectMembers, fed by appRestarterProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.appRestarter")
  public static void injectAppRestarter(SettingsFragment instance, AppRestarter appRestarter) {
    instance.appRestarter = appRestarter;
  }

  // Seventh assignment in injectMembers, fed by backendProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.backend")
  public static void injectBackend(SettingsFragment instance, BackendResource backend) {
    instance.backend = backend;
  }

  // Eleventh assignment in injectMembers, fed by backendUrlRepositoryProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.backendUrlRepository")
  public static void injectBackendUrlRepository(SettingsFragment instance,
      BackendUrlRepository backendUrlRepository) {
    instance.backendUrlRepository = backendUrlRepository;
  }

  // Tenth assignment in injectMembers, fed by configRepositoryProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.configRepository")
  public static void injectConfigRepository(SettingsFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  // Sixth assignment in injectMembers, fed by contactResourceProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.contactResource")
  public static void injectContactResource(SettingsFragment instance,
      ContactResource contactResource) {
    instance.contactResource = contactResource;
  }

  // Third assignment in injectMembers, fed by debugExecutorProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.debugExecutor")
  public static void injectDebugExecutor(SettingsFragment instance, DebugExecutor debugExecutor) {
    instance.debugExecutor = debugExecutor;
  }

  // Ninth assignment in injectMembers, fed by deviceResourceProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.deviceResource")
  public static void injectDeviceResource(SettingsFragment instance,
      DeviceResource deviceResource) {
    instance.deviceResource = deviceResource;
  }

  // The first assignment in injectMembers, so a failure in loginRepositoryProvider leaves every
  // field unset.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.loginRepository")
  public static void injectLoginRepository(SettingsFragment instance,
      LoginRepository loginRepository) {
    instance.loginRepository = loginRepository;
  }

  // The last assignment in injectMembers. Once it runs, all twelve fields hold provider values.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.notificationCenterRepository")
  public static void injectNotificationCenterRepository(SettingsFragment instance,
      NotificationCenterRepository notificationCenterRepository) {
    instance.notificationCenterRepository = notificationCenterRepository;
  }

  // Second assignment in injectMembers, fed by preferencesManagerProvider.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.preferencesManager")
  public static void injectPreferencesManager(SettingsFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  // Fourth assignment in injectMembers, fed by trackerProvider into the field named tracker.
  @InjectedFieldSignature("com.valsatix.android.features.settings.SettingsFragment.tracker")
  public static void injectTracker(SettingsFragment instance, ZrTracker tracker) {
    instance.tracker = tracker;
  }
}
