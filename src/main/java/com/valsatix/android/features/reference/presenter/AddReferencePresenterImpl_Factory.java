/*
 * Builds AddReferencePresenterImpl objects from two caller-supplied values, the UI and the
 * permission manager, plus seven dependencies held as injected Providers. The static create builds
 * the factory from those providers. Each get call resolves every provider once and passes the
 * results to newInstance, which runs the constructor. Whether two presenters share a dependency
 * therefore depends on how each provider is scoped, not on this class.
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
public final class AddReferencePresenterImpl_Factory {
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<ReferenceRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<EventBusProxy> eventBusProxyProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; none is queried until get runs, so building the factory creates no
   * dependency yet.
   */
  public AddReferencePresenterImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<ReferenceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider, Provider<Handler> handlerProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.eventBusProxyProvider = eventBusProxyProvider;
    this.handlerProvider = handlerProvider;
    this.userManagerProvider = userManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Arguments reach newInstance in constructor order: ui and permissionManager, then tracker,
   * repository, preferences manager, event bus proxy, handler, user manager and context. Every
   * provider is queried again on each call.
   */
  public AddReferencePresenterImpl get(AddReferenceUi ui, PermissionManager permissionManager) {
    return newInstance(ui, permissionManager, trackerProvider.get(), repositoryProvider.get(), preferencesManagerProvider.get(), eventBusProxyProvider.get(), handlerProvider.get(), userManagerProvider.get(), contextProvider.get());
  }

  /**
   * Same as calling the constructor with the seven providers in the same order.
   */
  public static AddReferencePresenterImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<ReferenceRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<EventBusProxy> eventBusProxyProvider, Provider<Handler> handlerProvider,
      Provider<UserManager> userManagerProvider, Provider<Context> contextProvider) {
    return new AddReferencePresenterImpl_Factory(trackerProvider, repositoryProvider, preferencesManagerProvider, eventBusProxyProvider, handlerProvider, userManagerProvider, contextProvider);
  }

  /**
   * Skips the providers entirely and calls the constructor with ready values, so it can build a
   * presenter when every dependency is already at hand.
   */
  public static AddReferencePresenterImpl newInstance(AddReferenceUi ui,
      PermissionManager permissionManager, ZrTracker tracker, ReferenceRepository repository,
      PreferencesManager preferencesManager, EventBusProxy eventBusProxy, Handler handler,
      UserManager userManager, Context context) {
    return new AddReferencePresenterImpl(ui, permissionManager, tracker, repository, preferencesManager, eventBusProxy, handler, userManager, context);
  }
}
