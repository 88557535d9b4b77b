/*
 * Builds AddReferencePresenterTestImpl objects by joining the caller's UI and permission manager
 * with seven dependencies taken from injected Providers. The static create builds the factory, get
 * resolves each provider once per call, and newInstance runs the constructor with the resolved
 * values. Here the context comes second in every parameter list, right after the tracker. The
 * order of providers in create and in the constructor must follow that sequence.
 */
package com.valsatix.android.features.reference.presenter;

import android.content.Context;
import android.os.Handler;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.reference.ui.AddReferenceUi;
import com.valsatix.android.repository.ReferenceRepository;
import com.valsatix.android.tracking.ZrTracker;
import com.valsatix.android.utils.permission.PermissionManager;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@DaggerGenerated
public final class AddReferencePresenterTestImpl_Factory {
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReferenceRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Stores the providers without calling them; dependencies are resolved only inside get.
   */
  public AddReferencePresenterTestImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<Context> contextProvider, Provider<ReferenceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider, Provider<Handler> handlerProvider,
      Provider<UserManager> userManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.handlerProvider = handlerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public AddReferencePresenterTestImpl get(AddReferenceUi ui, PermissionManager permissionManager) {
    // Constructor order: ui, permissionManager, tracker, context, repository, preferences manager,
    // event bus proxy, handler and user manager. Each provider is queried anew on every call.
    return newInstance(ui, permissionManager, trackerProvider.get(), contextProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get(), eventBusProxyProvider.get(), handlerProvider.get(), userManagerProvider.get());
  }

  /**
   * Same as the constructor, taking the seven providers in the same order.
   */
  public static AddReferencePresenterTestImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<Context> contextProvider, Provider<ReferenceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider, Provider<Handler> handlerProvider,
      Provider<UserManager> userManagerProvider) {
    return new AddReferencePresenterTestImpl_Factory(trackerProvider, contextProvider, repositoryProvider, preferencesManagerProvider, eventBusProxyProvider, handlerProvider, userManagerProvider);
  }

  /**
   * Builds the presenter directly from resolved values without touching any provider.
   */
  public static AddReferencePresenterTestImpl newInstance(AddReferenceUi ui,
      PermissionManager permissionManager, ZrTracker tracker, Context context,
      ReferenceRepository repository, PreferencesManager preferencesManager,
      EventBusProxy eventBusProxy, Handler handler, UserManager userManager) {
    return new AddReferencePresenterTestImpl(ui, permissionManager, tracker, context, repository, preferencesManager, eventBusProxy, handler, userManager);
  }
}
