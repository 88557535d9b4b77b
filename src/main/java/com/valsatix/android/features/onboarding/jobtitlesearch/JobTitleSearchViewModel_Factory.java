/*
 * Constructs JobTitleSearchViewModel from a SavedStateHandle, an AutoCompleteRepository and a
 * UiEffectsController typed to JobTitleSearchUiEffect. The three providers are held from
 * construction onward. get() pulls a value from each in the order handle, repository, controller
 * and then calls the constructor through newInstance, so every get() produces a separate view
 * model.
 */
package com.valsatix.android.features.onboarding.jobtitlesearch;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.AutoCompleteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JobTitleSearchViewModel_Factory implements Factory<JobTitleSearchViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<AutoCompleteRepository> repositoryProvider;

  private final Provider<UiEffectsController<JobTitleSearchUiEffect>> controllerProvider;

  public JobTitleSearchViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<AutoCompleteRepository> repositoryProvider,
      Provider<UiEffectsController<JobTitleSearchUiEffect>> controllerProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public JobTitleSearchViewModel get() {
    // The provider order matches the constructor's parameter order. Whether each provider returns
    // a fresh or a shared object depends on that provider's own binding.
    return newInstance(handleProvider.get(), repositoryProvider.get(), controllerProvider.get());
  }

  public static JobTitleSearchViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<AutoCompleteRepository> repositoryProvider,
      Provider<UiEffectsController<JobTitleSearchUiEffect>> controllerProvider) {
    return new JobTitleSearchViewModel_Factory(handleProvider, repositoryProvider, controllerProvider);
  }

  /**
   * A plain constructor call, usable wherever the three dependencies are already resolved.
   */
  public static JobTitleSearchViewModel newInstance(SavedStateHandle handle,
      AutoCompleteRepository repository,
      UiEffectsController<JobTitleSearchUiEffect> controller) {
    return new JobTitleSearchViewModel(handle, repository, controller);
  }
}
