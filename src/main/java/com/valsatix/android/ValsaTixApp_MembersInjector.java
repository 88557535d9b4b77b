/*
 * Fills the dependency fields of a ValsaTixApp instance. The constructor and create store twelve
 * providers without calling them. injectMembers then asks each provider for a value and passes it
 * to the matching static setter, which assigns it straight to the app's field. The static setters
 * can also be called alone to set a single field. Nothing is cached here, so every injectMembers
 * call runs get() on all twelve providers again.
 */
package com.valsatix.android;

import androidx.hilt.work.HiltWorkerFactory;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.event.core.EventTracker;
import com.valsatix.android.features.checkin.lifecycle.TriggersLifecycleProcessForegroundObserver;
import com.valsatix.android.features.featureflags.domain.FeatureFlagUseCase;
import com.valsatix.android.features.happysad.HappySadStream;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.features.sessionstatushandler.SessionStatusWatcher;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.DeviceResource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ValsaTixApp_MembersInjector implements MembersInjector<ValsaTixApp> {
  /**
   * There is one provider per injected field. Each is held for the injector's lifetime and read
   * only in injectMembers.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferencesManager> prefsManagerProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  private final Provider<HappySadStream> happySadStreamProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<SessionStatusWatcher> sessionStatusWatcherProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<FeatureFlagUseCase> featureFlagUCProvider;

  private final Provider<Attribution> attributionObserverProvider;

  private final Provider<TriggersLifecycleProcessForegroundObserver> triggersForegroundObserverProvider;

  /**
   * Only stores the providers, so building the injector creates no dependency. No provider is
   * checked for null, and a null one fails later, when injectMembers calls get() on it.
   */
  public ValsaTixApp_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<PreferencesManager> prefsManagerProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<HappySadStream> happySadStreamProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SessionStatusWatcher> sessionStatusWatcherProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<FeatureFlagUseCase> featureFlagUCProvider,
      Provider<Attribution> attributionObserverProvider,
      Provider<TriggersLifecycleProcessForegroundObserver> triggersForegroundObserverProvider) {
    this.userManagerProvider = userManagerProvider;
    this.prefsManagerProvider = prefsManagerProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
    this.happySadStreamProvider = happySadStreamProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.sessionStatusWatcherProvider = sessionStatusWatcherProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.featureFlagUCProvider = featureFlagUCProvider;
    this.attributionObserverProvider = attributionObserverProvider;
    this.triggersForegroundObserverProvider = triggersForegroundObserverProvider;
  }

  /**
   * Returns a new injector over the same twelve providers, in constructor order. Every parameter
   * has a distinct type, so passing two in the wrong order fails to compile instead of filling the
   * wrong field.
   */
  public static MembersInjector<ValsaTixApp> create(
      Provider<UserManager> userManagerProvider, Provider<PreferencesManager> prefsManagerProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<HappySadStream> happySadStreamProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<SessionStatusWatcher> sessionStatusWatcherProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<FeatureFlagUseCase> featureFlagUCProvider,
      Provider<Attribution> attributionObserverProvider,
      Provider<TriggersLifecycleProcessForegroundObserver> triggersForegroundObserverProvider) {
    return new ValsaTixApp_MembersInjector(userManagerProvider, prefsManagerProvider, refreshSuggestedJobsStreamProvider, happySadStreamProvider, eventTrackerProvider, contactResourceProvider, workerFactoryProvider, sessionStatusWatcherProvider, deviceResourceProvider, featureFlagUCProvider, attributionObserverProvider, triggersForegroundObserverProvider);
  }

  /**
   * Sets all twelve fields one after another in the order listed, with one get() per provider. No
   * field is read here, so the order only decides which provider is called first. If a get()
   * throws, every later field in the list keeps its earlier value. For example, a failure in
   * eventTrackerProvider leaves contactResource through triggersForegroundObserver unassigned.
   * Calling this twice reassigns every field with the results of new get() calls.
   */
  @Override
  public void injectMembers(ValsaTixApp instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectPrefsManager(instance, prefsManagerProvider.get());
    injectRefreshSuggestedJobsStream(instance, refreshSuggestedJobsStreamProvider.get());
    injectHappySadStream(instance, happySadStreamProvider.get());
    injectEventTracker(instance, eventTrackerProvider.get());
    injectContactResource(instance, contactResourceProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectSessionStatusWatcher(instance, sessionStatusWatcherProvider.get());
    injectDeviceResource(instance, deviceResourceProvider.get());
    injectFeatureFlagUC(instance, featureFlagUCProvider.get());
    injectAttributionObserver(instance, attributionObserverProvider.get());
    injectTriggersForegroundObserver(instance, triggersForegroundObserverProvider.get());
  }

  /**
   * Writes the field directly, so ValsaTixApp.attributionObserver must stay visible to this
   * package; making it private would stop this from compiling. The annotation names the exact
   * field written. The value is stored as given, with no null check.
   */
  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.attributionObserver")
  public static void injectAttributionObserver(ValsaTixApp instance,
      Attribution attributionObserver) {
    instance.attributionObserver = attributionObserver;
  }

  /**
   * Like every setter here, it does a plain assignment, so calling it after injection simply
   * replaces the value that injectMembers set.
   */
  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.contactResource")
  public static void injectContactResource(ValsaTixApp instance,
      ContactResource contactResource) {
    instance.contactResource = contactResource;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.deviceResource")
  public static void injectDeviceResource(ValsaTixApp instance,
      DeviceResource deviceResource) {
    instance.deviceResource = deviceResource;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.eventTracker")
  public static void injectEventTracker(ValsaTixApp instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.featureFlagUC")
  public static void injectFeatureFlagUC(ValsaTixApp instance,
      FeatureFlagUseCase featureFlagUC) {
    instance.featureFlagUC = featureFlagUC;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.happySadStream")
  public static void injectHappySadStream(ValsaTixApp instance,
      HappySadStream happySadStream) {
    instance.happySadStream = happySadStream;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.prefsManager")
  public static void injectPrefsManager(ValsaTixApp instance, PreferencesManager prefsManager) {
    instance.prefsManager = prefsManager;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.refreshSuggestedJobsStream")
  public static void injectRefreshSuggestedJobsStream(ValsaTixApp instance,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream) {
    instance.refreshSuggestedJobsStream = refreshSuggestedJobsStream;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.sessionStatusWatcher")
  public static void injectSessionStatusWatcher(ValsaTixApp instance,
      SessionStatusWatcher sessionStatusWatcher) {
    instance.sessionStatusWatcher = sessionStatusWatcher;
  }

  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.triggersForegroundObserver")
  public static void injectTriggersForegroundObserver(ValsaTixApp instance,
      TriggersLifecycleProcessForegroundObserver triggersForegroundObserver) {
    instance.triggersForegroundObserver = triggersForegroundObserver;
  }

  /**
   * Declared near the end but called first by injectMembers. The static setters are ordered by
   * name, not by the order in which they run.
   */
  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.userManager")
  public static void injectUserManager(ValsaTixApp instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  /**
   * Like every other field here, workerFactory only holds this value once injectMembers or this
   * setter has run. Code that reads it must therefore come after injection.
   */
  @InjectedFieldSignature("com.valsatix.android.ValsaTixApp.workerFactory")
  public static void injectWorkerFactory(ValsaTixApp instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
