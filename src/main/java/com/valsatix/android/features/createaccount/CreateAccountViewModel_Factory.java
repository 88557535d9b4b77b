/*
 * Creates CreateAccountViewModel instances for Dagger from eight providers: saved state, the login
 * and notification-center repositories, device and preference access, the build version, tracking
 * and a UI-effects controller. The constructor and create() only store the providers. get()
 * resolves each one in constructor-argument order and passes the results to newInstance, which
 * calls the view model constructor. Each get() therefore builds a new view model and asks every
 * provider again.
 */
package com.valsatix.android.features.createaccount;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.app.buildversion.BuildVersionProvider;
import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.notificationcenter.repository.NotificationCenterRepository;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateAccountViewModel_Factory implements Factory<CreateAccountViewModel> {
  // The handle is held as a Provider like the other dependencies, so it is fetched on each get()
  // call and not captured once when the factory is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<NotificationCenterRepository> notificationCenterRepositoryProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<BuildVersionProvider> buildVersionProviderProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  // The generic argument is part of the binding type, so the graph must supply exactly
  // UiEffectsController<UiEffect> and not a controller of another effect type.
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  public CreateAccountViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BuildVersionProvider> buildVersionProviderProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.notificationCenterRepositoryProvider = notificationCenterRepositoryProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.buildVersionProviderProvider = buildVersionProviderProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  // If any provider throws, the exception propagates out of get() and no view model is produced.
  // Providers after the failing one are not called, because Java evaluates arguments from left to
  // right.
  @Override
  public CreateAccountViewModel get() {
    return newInstance(savedStateHandleProvider.get(), loginRepositoryProvider.get(), notificationCenterRepositoryProvider.get(), deviceResourceProvider.get(), preferencesManagerProvider.get(), buildVersionProviderProvider.get(), zrTrackerProvider.get(), uiEffectsControllerProvider.get());
  }

  // This has the same effect as the public constructor. It is the static entry point for obtaining
  // a factory, and each call builds a separate one.
  public static CreateAccountViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<NotificationCenterRepository> notificationCenterRepositoryProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<BuildVersionProvider> buildVersionProviderProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    return new CreateAccountViewModel_Factory(savedStateHandleProvider, loginRepositoryProvider, notificationCenterRepositoryProvider, deviceResourceProvider, preferencesManagerProvider, buildVersionProviderProvider, zrTrackerProvider, uiEffectsControllerProvider);
  }

  // Lets callers pass concrete dependencies straight to the constructor without any providers.
  public static CreateAccountViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginRepository loginRepository,
      NotificationCenterRepository notificationCenterRepository, DeviceResource deviceResource,
      PreferencesManager preferencesManager, BuildVersionProvider buildVersionProvider,
      ZrTracker zrTracker,
      UiEffectsController<UiEffect> uiEffectsController) {
    return new CreateAccountViewModel(savedStateHandle, loginRepository, notificationCenterRepository, deviceResource, preferencesManager, buildVersionProvider, zrTracker, uiEffectsController);
  }
}
