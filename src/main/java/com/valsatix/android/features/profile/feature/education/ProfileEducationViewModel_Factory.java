/*
 * Creates ProfileEducationViewModel instances for Dagger from six dependency providers. The
 * constructor only stores the providers. get() resolves each one in the view model constructor's
 * parameter order and passes the values to newInstance, which calls the constructor. create() is
 * the static way to build the factory, and newInstance() serves callers that already hold resolved
 * dependencies.
 */
package com.valsatix.android.features.profile.feature.education;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository;
import com.valsatix.android.features.profile.feature.education.repository.DegreeRepository;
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
    "KotlinInternalInJava",
    "cast"
})
public final class ProfileEducationViewModel_Factory implements Factory<ProfileEducationViewModel> {
  // One provider per constructor parameter. Keeping providers defers resolution until get() runs,
  // and each call resolves them again.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<DegreeRepository> degreeRepositoryProvider;

  private final Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider;

  // Assignment only; no provider is called here, so building the factory has no side effects on
  // the repositories or tracker.
  public ProfileEducationViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<DegreeRepository> degreeRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.degreeRepositoryProvider = degreeRepositoryProvider;
    this.profileInProgressRepositoryProvider = profileInProgressRepositoryProvider;
  }

  @Override
  public ProfileEducationViewModel get() {
    // Resolves all six providers on every call and returns a new view model. The order here must
    // follow the constructor, so a change to the view model's parameters means updating the
    // fields, both constructors, create, newInstance and this call together.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), uiEffectsControllerProvider.get(), zrTrackerProvider.get(), degreeRepositoryProvider.get(), profileInProgressRepositoryProvider.get());
  }

  // Returns a new factory around the given providers on each call; nothing is cached or resolved.
  public static ProfileEducationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<DegreeRepository> degreeRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider) {
    return new ProfileEducationViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, uiEffectsControllerProvider, zrTrackerProvider, degreeRepositoryProvider, profileInProgressRepositoryProvider);
  }

  // Builds the view model straight from resolved values without null checks, so the constructor
  // receives exactly what the caller passes.
  public static ProfileEducationViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileRepository profileRepository,
      UiEffectsController<UiEffect> uiEffectsController, ZrTracker zrTracker,
      DegreeRepository degreeRepository,
      ProfileInProgressRepository profileInProgressRepository) {
    return new ProfileEducationViewModel(savedStateHandle, profileRepository, uiEffectsController, zrTracker, degreeRepository, profileInProgressRepository);
  }
}
