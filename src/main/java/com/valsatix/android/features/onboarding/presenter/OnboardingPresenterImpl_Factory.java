/*
 * Builds OnboardingPresenterImpl instances from three per-call arguments (the UI, the navigator
 * and the Google authenticator) plus eleven dependencies held as Dagger providers. The static
 * create method and the constructor only store the providers, and nothing is resolved until get
 * runs. get pulls one value from every provider and hands all fourteen arguments to newInstance,
 * which calls the presenter constructor. Callers that already hold concrete dependencies can call
 * newInstance directly and skip the providers.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.res.Resources;

import androidx.work.WorkManager;

import com.valsatix.android.app.attribution.Attribution;
import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.CoiManager;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.authenticator.GoogleAuthenticator;
import com.valsatix.android.features.onboarding.ui.OnboardingUi;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class OnboardingPresenterImpl_Factory {
  /**
   * Each provider field is read only inside get, once per call, so a presenter receives whatever
   * the provider yields at that moment; whether that is a shared or a fresh object depends on the
   * provider's binding.
   */
  private final Provider<CoiManager> coiManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<Attribution> attributionProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the providers without calling any of them, so constructing the factory triggers no
   * dependency lookup.
   */
  public OnboardingPresenterImpl_Factory(Provider<CoiManager> coiManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceResource> deviceResourceProvider, Provider<Attribution> attributionProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<Resources> resourcesProvider, Provider<UserManager> userManagerProvider) {
    this.coiManagerProvider = coiManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.attributionProvider = attributionProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
    this.resourcesProvider = resourcesProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static entry point that forwards its eleven providers to the constructor one to one, in the
   * same order as the fields.
   */
  public static OnboardingPresenterImpl_Factory create(Provider<CoiManager> coiManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceResource> deviceResourceProvider, Provider<Attribution> attributionProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<Resources> resourcesProvider, Provider<UserManager> userManagerProvider) {
    return new OnboardingPresenterImpl_Factory(coiManagerProvider, workManagerProvider, zrTrackerProvider, contactResourceProvider, preferencesManagerProvider, deviceResourceProvider, attributionProvider, eventBusProxyProvider, refreshSuggestedJobsStreamProvider, resourcesProvider, userManagerProvider);
  }

  /**
   * Passes the three call-time values first, then the eleven dependencies in field order, matching
   * the OnboardingPresenterImpl constructor; no value is checked or changed on the way.
   */
  public static OnboardingPresenterImpl newInstance(OnboardingUi ui, Navigator navigator,
      GoogleAuthenticator googleAuthenticator, CoiManager coiManager, WorkManager workManager,
      ZrTracker zrTracker, ContactResource contactResource, PreferencesManager preferencesManager,
      DeviceResource deviceResource, Attribution attribution, EventBusProxy eventBusProxy,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream, Resources resources,
      UserManager userManager) {
    return new OnboardingPresenterImpl(ui, navigator, googleAuthenticator, coiManager, workManager, zrTracker, contactResource, preferencesManager, deviceResource, attribution, eventBusProxy, refreshSuggestedJobsStream, resources, userManager);
  }

  /**
   * Resolves the eleven providers in field order, coiManager first and userManager last, and
   * forwards them with the caller's three arguments; every call yields a new presenter because
   * newInstance always invokes the constructor.
   */
  public OnboardingPresenterImpl get(OnboardingUi ui, Navigator navigator,
      GoogleAuthenticator googleAuthenticator) {
    return newInstance(ui, navigator, googleAuthenticator, coiManagerProvider.get(), workManagerProvider.get(), zrTrackerProvider.get(), contactResourceProvider.get(), preferencesManagerProvider.get(), deviceResourceProvider.get(), attributionProvider.get(), eventBusProxyProvider.get(), refreshSuggestedJobsStreamProvider.get(), resourcesProvider.get(), userManagerProvider.get());
  }
}
