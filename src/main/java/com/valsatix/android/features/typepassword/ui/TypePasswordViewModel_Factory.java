/*
 * Creates TypePasswordViewModel instances for Dagger from five dependencies: a SavedStateHandle, a
 * UI effects controller typed to TypePasswordUiEffect, the login and type-password repositories,
 * and a ZrTracker. Each dependency comes from its own Provider. get resolves all five again on
 * each call and passes them to newInstance in constructor order. The static create and newInstance
 * methods let generated components build the factory or the view model without an existing factory
 * instance.
 */
package com.valsatix.android.features.typepassword.ui;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.typepassword.repository.TypePasswordRepository;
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
public final class TypePasswordViewModel_Factory implements Factory<TypePasswordViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  // The controller is parameterised by TypePasswordUiEffect, so it can only deliver effects of
  // that type to this view model.
  private final Provider<UiEffectsController<TypePasswordUiEffect>> controllerProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TypePasswordRepository> typePasswordRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public TypePasswordViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<UiEffectsController<TypePasswordUiEffect>> controllerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TypePasswordRepository> typePasswordRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.handleProvider = handleProvider;
    this.controllerProvider = controllerProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.typePasswordRepositoryProvider = typePasswordRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TypePasswordViewModel get() {
    // Every call asks each provider again. Whether the view model shares its repositories,
    // controller or tracker with other objects therefore depends only on how those providers are
    // scoped.
    return newInstance(handleProvider.get(), controllerProvider.get(), loginRepositoryProvider.get(), typePasswordRepositoryProvider.get(), trackerProvider.get());
  }

  public static TypePasswordViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider,
      Provider<UiEffectsController<TypePasswordUiEffect>> controllerProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TypePasswordRepository> typePasswordRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    return new TypePasswordViewModel_Factory(handleProvider, controllerProvider, loginRepositoryProvider, typePasswordRepositoryProvider, trackerProvider);
  }

  public static TypePasswordViewModel newInstance(SavedStateHandle handle,
      UiEffectsController<TypePasswordUiEffect> controller, LoginRepository loginRepository,
      TypePasswordRepository typePasswordRepository, ZrTracker tracker) {
    return new TypePasswordViewModel(handle, controller, loginRepository, typePasswordRepository, tracker);
  }
}
