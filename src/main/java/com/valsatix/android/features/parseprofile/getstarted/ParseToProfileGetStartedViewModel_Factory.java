/*
 * Builds ParseToProfileGetStartedViewModel for Dagger from four providers: a ProfileRepository, a
 * ProfileInProgressRepository, a ZrTracker and a UiEffectsController of UiEffect. The constructor
 * and create() only store the providers, so nothing is resolved until get() runs. get() fetches
 * each dependency and hands all four to newInstance, which calls the view model's constructor
 * directly.
 */
package com.valsatix.android.features.parseprofile.getstarted;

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

/**
 * Empty scope and qualifier metadata: the view-model binding itself is neither scoped nor
 * qualified.
 */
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
public final class ParseToProfileGetStartedViewModel_Factory implements Factory<ParseToProfileGetStartedViewModel> {
  // Providers are kept instead of values, so each get() asks the graph again and receives whatever
  // instance its scoping yields.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  public ParseToProfileGetStartedViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileInProgressRepositoryProvider = profileInProgressRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public ParseToProfileGetStartedViewModel get() {
    // Every call builds a new view model. The arguments must stay in the constructor's parameter
    // order, so adding a dependency means changing the fields, both constructors, create() and
    // newInstance together.
    return newInstance(profileRepositoryProvider.get(), profileInProgressRepositoryProvider.get(), zrTrackerProvider.get(), uiEffectsControllerProvider.get());
  }

  public static ParseToProfileGetStartedViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    // Plain wrapper over the constructor; it neither validates nor resolves the providers.
    return new ParseToProfileGetStartedViewModel_Factory(profileRepositoryProvider, profileInProgressRepositoryProvider, zrTrackerProvider, uiEffectsControllerProvider);
  }

  // Takes already-resolved values, so a view model can be built without any providers.
  public static ParseToProfileGetStartedViewModel newInstance(ProfileRepository profileRepository,
                                                              ProfileInProgressRepository profileInProgressRepository,
                                                              ZrTracker zrTracker,
                                                              UiEffectsController<UiEffect> uiEffectsController) {
    return new ParseToProfileGetStartedViewModel(profileRepository, profileInProgressRepository, zrTracker, uiEffectsController);
  }
}
