/*
 * Builds ExecutiveSummaryViewModel instances for Dagger. The factory holds one Provider per
 * constructor argument, and each get() asks every provider for a value and passes the results to
 * newInstance in constructor order. create wraps the providers when the component is assembled.
 * newInstance is this class's only call to the constructor, so a change to that constructor's
 * parameters must be matched here.
 */
package com.valsatix.android.features.profile.feature.executivesummary;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.ProfileRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExecutiveSummaryViewModel_Factory implements Factory<ExecutiveSummaryViewModel> {
  // Providers are kept instead of values so dependencies are resolved when get() runs, not when
  // the factory is built.
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> controllerProvider;

  private final Provider<ZrTracker> trackerProvider;

  public ExecutiveSummaryViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider,
      Provider<ZrTracker> trackerProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.controllerProvider = controllerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ExecutiveSummaryViewModel get() {
    // Nothing is cached here, so every call constructs a new ViewModel.
    return newInstance(handleProvider.get(), repositoryProvider.get(), controllerProvider.get(), trackerProvider.get());
  }

  public static ExecutiveSummaryViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ProfileRepository> repositoryProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider,
      Provider<ZrTracker> trackerProvider) {
    return new ExecutiveSummaryViewModel_Factory(handleProvider, repositoryProvider, controllerProvider, trackerProvider);
  }

  // Argument order must match the constructor: handle, repository, controller, then tracker.
  public static ExecutiveSummaryViewModel newInstance(SavedStateHandle handle,
      ProfileRepository repository, UiEffectsController<UiEffect> controller, ZrTracker tracker) {
    return new ExecutiveSummaryViewModel(handle, repository, controller, tracker);
  }
}
