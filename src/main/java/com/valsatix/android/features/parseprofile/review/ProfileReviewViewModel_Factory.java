/*
 * Dagger factory that builds a ProfileReviewViewModel from six dependencies: the UI effects
 * controller, two profile repositories, the local triggers repository, the tracker and a time
 * source. The constructor, or the equivalent static create, stores one Provider per dependency.
 * Each call to get asks every provider for a value and passes the results, in constructor order,
 * to newInstance, which calls the ViewModel constructor directly. Nothing is cached here, so each
 * get yields a new ViewModel; whether the dependencies are shared depends only on how each
 * provider is scoped.
 */
package com.valsatix.android.features.parseprofile.review;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository;
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ZrTracker;
import com.valsatix.android.utility.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileReviewViewModel_Factory implements Factory<ProfileReviewViewModel> {
  /**
   * Providers are stored instead of instances, so no dependency is resolved until get runs, and
   * then once per call.
   */
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<LocalTriggersRepository> localTriggersRepositoryProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider;

  /**
   * The providers are stored as given, with no null check; a null provider fails only later, when
   * get dereferences it.
   */
  public ProfileReviewViewModel_Factory(
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<LocalTriggersRepository> localTriggersRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider) {
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.localTriggersRepositoryProvider = localTriggersRepositoryProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.profileInProgressRepositoryProvider = profileInProgressRepositoryProvider;
  }

  /**
   * The six providers are called in field order, and their results must line up with the parameter
   * order of newInstance.
   */
  @Override
  public ProfileReviewViewModel get() {
    return newInstance(uiEffectsControllerProvider.get(), profileRepositoryProvider.get(), zrTrackerProvider.get(), localTriggersRepositoryProvider.get(), timeProviderProvider.get(), profileInProgressRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order.
   */
  public static ProfileReviewViewModel_Factory create(
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<LocalTriggersRepository> localTriggersRepositoryProvider,
      Provider<TimeProvider> timeProviderProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider) {
    return new ProfileReviewViewModel_Factory(uiEffectsControllerProvider, profileRepositoryProvider, zrTrackerProvider, localTriggersRepositoryProvider, timeProviderProvider, profileInProgressRepositoryProvider);
  }

  /**
   * Builds the ViewModel from already-resolved dependencies without touching any provider; get
   * delegates here, so both paths construct it the same way.
   */
  public static ProfileReviewViewModel newInstance(
      UiEffectsController<UiEffect> uiEffectsController, ProfileRepository profileRepository,
      ZrTracker zrTracker, LocalTriggersRepository localTriggersRepository,
      TimeProvider timeProvider, ProfileInProgressRepository profileInProgressRepository) {
    return new ProfileReviewViewModel(uiEffectsController, profileRepository, zrTracker, localTriggersRepository, timeProvider, profileInProgressRepository);
  }
}
