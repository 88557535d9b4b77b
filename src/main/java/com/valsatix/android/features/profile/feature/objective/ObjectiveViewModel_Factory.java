/*
 * Builds ObjectiveViewModel instances for dependency injection. The constructor keeps four
 * providers; every get() pulls one value from each and hands them to newInstance, which calls the
 * view model constructor. create() wires the providers for the injection graph, and newInstance
 * serves callers that already hold the dependencies. Unlike the MoreInfo factory, the repository
 * comes before the effects controller, and the controller is typed with the general UiEffect.
 */
package com.valsatix.android.features.profile.feature.objective;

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
    "rawtypes"
})
public final class ObjectiveViewModel_Factory implements Factory<ObjectiveViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Typed with the base UiEffect, so this view model's controller accepts any effect type rather
  // than a screen-specific one.
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public ObjectiveViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public ObjectiveViewModel get() {
    // Order here is saved state, repository, effects controller, tracker, matching
    // ObjectiveViewModel's constructor.
    return newInstance(savedStateHandleProvider.get(), profileRepositoryProvider.get(), uiEffectsControllerProvider.get(), zrTrackerProvider.get());
  }

  public static ObjectiveViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    // Only captures the providers; dependencies are resolved later on each get().
    return new ObjectiveViewModel_Factory(savedStateHandleProvider, profileRepositoryProvider, uiEffectsControllerProvider, zrTrackerProvider);
  }

  public static ObjectiveViewModel newInstance(SavedStateHandle savedStateHandle,
      ProfileRepository profileRepository, UiEffectsController<UiEffect> uiEffectsController,
      ZrTracker zrTracker) {
    return new ObjectiveViewModel(savedStateHandle, profileRepository, uiEffectsController, zrTracker);
  }
}
