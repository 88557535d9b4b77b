/*
 * Creates WebsiteViewModel instances for Dagger from three providers: profile repository, UI
 * effects controller and tracker. Every get call pulls a value from each provider and hands them
 * to newInstance. create wraps given providers in a new factory, while newInstance builds from
 * resolved values directly.
 */
package com.valsatix.android.features.profile.feature.website;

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
public final class WebsiteViewModel_Factory implements Factory<WebsiteViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  /**
   * Only stores the providers, so nothing is resolved until get is called.
   */
  public WebsiteViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public WebsiteViewModel get() {
    // Providers are queried left to right in constructor order, and each call yields a new
    // WebsiteViewModel.
    return newInstance(profileRepositoryProvider.get(), uiEffectsControllerProvider.get(), zrTrackerProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are stored as given.
   */
  public static WebsiteViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new WebsiteViewModel_Factory(profileRepositoryProvider, uiEffectsControllerProvider, zrTrackerProvider);
  }

  /**
   * Direct construction path that get also uses, so either route builds the ViewModel identically.
   */
  public static WebsiteViewModel newInstance(ProfileRepository profileRepository,
      UiEffectsController<com.valsatix.android.core.UiEffect> uiEffectsController,
      ZrTracker zrTracker) {
    return new WebsiteViewModel(profileRepository, uiEffectsController, zrTracker);
  }
}
