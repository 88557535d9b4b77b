/*
 * Constructs TypePasswordPresenterImpl objects from two per-call arguments, the UI (named taskView
 * here) and a Navigator, plus six dependencies taken from Providers. create stores the Providers.
 * get resolves all six at call time and hands them, with the two arguments, to newInstance, which
 * calls the presenter constructor in its declared order. Each get call therefore produces a
 * distinct presenter. Whether the dependencies themselves are shared between presenters depends on
 * how each Provider is bound.
 */
package com.valsatix.android.features.password;

import android.content.Context;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.manager.ContactResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class TypePasswordPresenterImpl_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<ContactResource> contactResourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  /**
   * Only stores the Providers and resolves none of them, so creating this factory builds no
   * dependency.
   */
  public TypePasswordPresenterImpl_Factory(Provider<Context> contextProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<ContactResource> contactResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    this.contextProvider = contextProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.contactResourceProvider = contactResourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
  }

  public static TypePasswordPresenterImpl_Factory create(Provider<Context> contextProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<ContactResource> contactResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    return new TypePasswordPresenterImpl_Factory(contextProvider, zrTrackerProvider, contactResourceProvider, preferencesManagerProvider, eventBusProxyProvider, refreshSuggestedJobsStreamProvider);
  }

  /**
   * Static constructor path for callers that already hold every dependency. The argument order
   * mirrors the presenter constructor: UI and navigator first, then context, tracker, contact
   * resource, preferences, event bus and suggested-jobs stream.
   */
  public static TypePasswordPresenterImpl newInstance(TypePasswordUi taskView, Navigator navigator,
      Context context, ZrTracker zrTracker, ContactResource contactResource,
      PreferencesManager preferencesManager, EventBusProxy eventBusProxy,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream) {
    return new TypePasswordPresenterImpl(taskView, navigator, context, zrTracker, contactResource, preferencesManager, eventBusProxy, refreshSuggestedJobsStream);
  }

  /**
   * Reached through TypePasswordPresenterFactory_Impl.create. Java evaluates the arguments left to
   * right, so the Providers are resolved in constructor order, and if one throws, the later ones
   * are never called and no presenter is built.
   */
  public TypePasswordPresenterImpl get(TypePasswordUi taskView, Navigator navigator) {
    return newInstance(taskView, navigator, contextProvider.get(), zrTrackerProvider.get(), contactResourceProvider.get(), preferencesManagerProvider.get(), eventBusProxyProvider.get(), refreshSuggestedJobsStreamProvider.get());
  }
}
