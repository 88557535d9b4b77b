/*
 * Creates SignInPresenterImpl objects from two call-time arguments, the sign-in UI and the
 * navigator, plus seven dependencies held as providers. create and the constructor only store the
 * providers. get resolves each provider once and passes everything to newInstance, which calls the
 * presenter constructor. SignInPresenterFactory_Impl reaches this class through get, so each
 * assisted create call becomes one get call here.
 */
package com.valsatix.android.features.onboarding.presenter;

import android.content.Context;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.ui.SignInUi;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class SignInPresenterImpl_Factory {
  /**
   * Read only inside get, like every other provider field here, so dependency resolution is put
   * off until a presenter is requested.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  /**
   * Keeps references only; none of the seven providers is called here, so building the factory
   * triggers no dependency lookup.
   */
  public SignInPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    this.contextProvider = contextProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
  }

  /**
   * Static counterpart of the constructor, forwarding all seven providers in field order.
   */
  public static SignInPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<ContactResource> contactResourceProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    return new SignInPresenterImpl_Factory(contextProvider, zrTrackerProvider, preferencesManagerProvider, deviceResourceProvider, contactResourceProvider, eventBusProxyProvider, refreshSuggestedJobsStreamProvider);
  }

  /**
   * Puts ui and navigator first, then the seven dependencies in field order, matching the
   * SignInPresenterImpl constructor; it can be called directly when concrete dependencies are
   * already at hand.
   */
  public static SignInPresenterImpl newInstance(SignInUi ui, Navigator navigator, Context context,
      ZrTracker zrTracker, PreferencesManager preferencesManager, DeviceResource deviceResource,
      ContactResource contactResource, EventBusProxy eventBusProxy,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream) {
    return new SignInPresenterImpl(ui, navigator, context, zrTracker, preferencesManager, deviceResource, contactResource, eventBusProxy, refreshSuggestedJobsStream);
  }

  /**
   * Resolves context first and refreshSuggestedJobsStream last; every call yields a new presenter
   * because newInstance always constructs one.
   */
  public SignInPresenterImpl get(SignInUi ui, Navigator navigator) {
    return newInstance(ui, navigator, contextProvider.get(), zrTrackerProvider.get(), preferencesManagerProvider.get(), deviceResourceProvider.get(), contactResourceProvider.get(), eventBusProxyProvider.get(), refreshSuggestedJobsStreamProvider.get());
  }
}
