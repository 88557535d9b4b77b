/*
 * Builds ParsingInProgressViewModel instances from seven providers. The constructor only stores
 * the providers. Each get() call reads one value from every provider and passes them to
 * newInstance, so whether dependencies are shared depends on how each Provider is bound. create
 * wires the providers, and newInstance builds the view model from values that are already
 * resolved.
 */
package com.valsatix.android.features.parseprofile.parsinginprogress;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.core.serdes.SerDes;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.parseprofile.parsinginprogress.api.ParsingInProgressApi;
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager;
import com.valsatix.android.repository.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ParsingInProgressViewModel_Factory implements Factory<ParsingInProgressViewModel> {
  /**
   * Saved-state handle for the view model, read again on every get().
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ParsingInProgressApi> apiProvider;

  private final Provider<SerDes> serDesProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileWizardManager> profileWizardManagerProvider;

  /**
   * Typed to ParsingInProgressUiEffect, so the view model only receives a controller for that
   * effect type.
   */
  private final Provider<UiEffectsController<ParsingInProgressUiEffect>> uiEffectsControllerProvider;

  public ParsingInProgressViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ParsingInProgressApi> apiProvider, Provider<SerDes> serDesProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileWizardManager> profileWizardManagerProvider,
      Provider<UiEffectsController<ParsingInProgressUiEffect>> uiEffectsControllerProvider) {
    this.handleProvider = handleProvider;
    this.apiProvider = apiProvider;
    this.serDesProvider = serDesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileWizardManagerProvider = profileWizardManagerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public ParsingInProgressViewModel get() {
    // Arguments are evaluated left to right in constructor order, so if a provider throws, the
    // providers after it are never called and no view model is built.
    return newInstance(handleProvider.get(), apiProvider.get(), serDesProvider.get(), loginRepositoryProvider.get(), profileRepositoryProvider.get(), profileWizardManagerProvider.get(), uiEffectsControllerProvider.get());
  }

  public static ParsingInProgressViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ParsingInProgressApi> apiProvider,
      Provider<SerDes> serDesProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileWizardManager> profileWizardManagerProvider,
      Provider<UiEffectsController<ParsingInProgressUiEffect>> uiEffectsControllerProvider) {
    // Nothing is cached here; each call returns a new factory holding the given providers.
    return new ParsingInProgressViewModel_Factory(handleProvider, apiProvider, serDesProvider, loginRepositoryProvider, profileRepositoryProvider, profileWizardManagerProvider, uiEffectsControllerProvider);
  }

  public static ParsingInProgressViewModel newInstance(SavedStateHandle handle,
      ParsingInProgressApi api, SerDes serDes, LoginRepository loginRepository,
      ProfileRepository profileRepository, ProfileWizardManager profileWizardManager,
      UiEffectsController<ParsingInProgressUiEffect> uiEffectsController) {
    // Values pass straight through to the constructor, with no null checks at this point.
    return new ParsingInProgressViewModel(handle, api, serDes, loginRepository, profileRepository, profileWizardManager, uiEffectsController);
  }
}
