/*
 * Builds ProfileExperienceViewModel instances for Dagger from five Providers, one per constructor
 * argument. Each get() asks every provider for a value and passes the results to newInstance in
 * constructor order, so each call yields a new ViewModel. create is used when the component is
 * assembled. newInstance is this class's only call to the constructor.
 */
package com.valsatix.android.features.profile.feature.experience;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository;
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
public final class ProfileExperienceViewModel_Factory implements Factory<ProfileExperienceViewModel> {
  // Each field holds a Provider, not a value, so dependencies are looked up when get() runs rather
  // than when the factory is built.
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> controllerProvider;

  private final Provider<ZrTracker> trackerProvider;

  // This is the fifth and last argument. A new constructor parameter needs its own provider field
  // here and must be added to both constructors' signatures and to get().
  private final Provider<ProfileInProgressRepository> inProgressRepositoryProvider;

  public ProfileExperienceViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ProfileRepository> repositoryProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<ProfileInProgressRepository> inProgressRepositoryProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.controllerProvider = controllerProvider;
    this.trackerProvider = trackerProvider;
    this.inProgressRepositoryProvider = inProgressRepositoryProvider;
  }

  @Override
  public ProfileExperienceViewModel get() {
    // Providers are resolved left to right in argument order. If any of them throws, construction
    // stops before the ViewModel exists.
    return newInstance(handleProvider.get(), repositoryProvider.get(), controllerProvider.get(), trackerProvider.get(), inProgressRepositoryProvider.get());
  }

  public static ProfileExperienceViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ProfileRepository> repositoryProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider, Provider<ZrTracker> trackerProvider,
      Provider<ProfileInProgressRepository> inProgressRepositoryProvider) {
    return new ProfileExperienceViewModel_Factory(handleProvider, repositoryProvider, controllerProvider, trackerProvider, inProgressRepositoryProvider);
  }

  // Order must match the constructor: handle, repository, controller, tracker, then
  // inProgressRepository.
  public static ProfileExperienceViewModel newInstance(SavedStateHandle handle,
      ProfileRepository repository, UiEffectsController<UiEffect> controller, ZrTracker tracker,
      ProfileInProgressRepository inProgressRepository) {
    return new ProfileExperienceViewModel(handle, repository, controller, tracker, inProgressRepository);
  }
}
