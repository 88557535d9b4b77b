/*
 * Builds MoreInfoViewModel instances for dependency injection. The four providers are captured
 * once at construction, and each get() call pulls a value from every provider and passes them to
 * newInstance in the view model's constructor order. create() is the static entry point that wires
 * the providers, while newInstance lets a caller that already holds the dependencies build the
 * view model directly. No state is kept beyond the provider references.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.profile.feature.moreinfo.ui.MoreInfoUiEffect;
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
public final class MoreInfoViewModel_Factory implements Factory<MoreInfoViewModel> {
  // Providers are stored instead of values so that each get() resolves its dependencies at call
  // time; whether instances are shared depends on each provider's own scope.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UiEffectsController<MoreInfoUiEffect>> uiEffectsControllerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public MoreInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<MoreInfoUiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ZrTracker> zrTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public MoreInfoViewModel get() {
    // Argument order must match MoreInfoViewModel's constructor: saved state, effects controller,
    // repository, then tracker; swapping two of them would fail to compile only where their types
    // differ.
    return newInstance(savedStateHandleProvider.get(), uiEffectsControllerProvider.get(), profileRepositoryProvider.get(), zrTrackerProvider.get());
  }

  public static MoreInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<MoreInfoUiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new MoreInfoViewModel_Factory(savedStateHandleProvider, uiEffectsControllerProvider, profileRepositoryProvider, zrTrackerProvider);
  }

  public static MoreInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      UiEffectsController<MoreInfoUiEffect> uiEffectsController,
      ProfileRepository profileRepository, ZrTracker zrTracker) {
    return new MoreInfoViewModel(savedStateHandle, uiEffectsController, profileRepository, zrTracker);
  }
}
