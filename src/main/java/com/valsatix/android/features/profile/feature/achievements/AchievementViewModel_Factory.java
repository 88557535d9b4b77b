/*
 * Dagger factory that builds an AchievementViewModel from a SavedStateHandle, the profile
 * repository, the UI effects controller and the tracker. It keeps one Provider per dependency and
 * resolves all four only inside get. It then passes them in constructor order to newInstance. No
 * instance is cached, so each get creates a new ViewModel.
 */
package com.valsatix.android.features.profile.feature.achievements;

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
public final class AchievementViewModel_Factory implements Factory<AchievementViewModel> {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  /**
   * The providers are stored as given, with no null check; a null provider fails only when get
   * calls it.
   */
  public AchievementViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.handleProvider = handleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  /**
   * Each call pulls a value from every provider; the providers' scoping, not this class, decides
   * whether repositories are shared between ViewModels.
   */
  @Override
  public AchievementViewModel get() {
    return newInstance(handleProvider.get(), profileRepositoryProvider.get(), uiEffectsControllerProvider.get(), zrTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same four providers in the same order.
   */
  public static AchievementViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new AchievementViewModel_Factory(handleProvider, profileRepositoryProvider, uiEffectsControllerProvider, zrTrackerProvider);
  }

  /**
   * Construction path for already-resolved dependencies; the argument order must match the
   * AchievementViewModel constructor.
   */
  public static AchievementViewModel newInstance(SavedStateHandle handle,
      ProfileRepository profileRepository, UiEffectsController<UiEffect> uiEffectsController,
      ZrTracker zrTracker) {
    return new AchievementViewModel(handle, profileRepository, uiEffectsController, zrTracker);
  }
}
