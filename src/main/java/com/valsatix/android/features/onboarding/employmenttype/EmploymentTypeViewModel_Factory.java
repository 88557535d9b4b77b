/*
 * Dagger factory for EmploymentTypeViewModel. It holds providers for the onboarding repository,
 * the onboarding resolver, the ZrTracker and a UiEffectsController typed to OnboardingUiEffect.
 * get resolves all four at call time and passes them to newInstance, which calls the constructor.
 * The factory keeps no state of its own beyond these providers, and create is the static way to
 * assemble it.
 */
package com.valsatix.android.features.onboarding.employmenttype;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.onboarding.OnboardingResolver;
import com.valsatix.android.features.onboarding.OnboardingUiEffect;
import com.valsatix.android.features.onboarding.repository.OnboardingRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmploymentTypeViewModel_Factory implements Factory<EmploymentTypeViewModel> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<OnboardingResolver> onboardingResolverProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  /**
   * Typed to OnboardingUiEffect, so only a controller bound for that effect type satisfies this
   * dependency.
   */
  private final Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider;

  public EmploymentTypeViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<OnboardingResolver> onboardingResolverProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.onboardingResolverProvider = onboardingResolverProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public EmploymentTypeViewModel get() {
    // Each get builds a new ViewModel from fresh provider values; keeping one instance per screen
    // is left to the ViewModel store that calls this factory.
    return newInstance(onboardingRepositoryProvider.get(), onboardingResolverProvider.get(), zrTrackerProvider.get(), uiEffectsControllerProvider.get());
  }

  public static EmploymentTypeViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<OnboardingResolver> onboardingResolverProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider) {
    return new EmploymentTypeViewModel_Factory(onboardingRepositoryProvider, onboardingResolverProvider, zrTrackerProvider, uiEffectsControllerProvider);
  }

  public static EmploymentTypeViewModel newInstance(OnboardingRepository onboardingRepository,
      OnboardingResolver onboardingResolver, ZrTracker zrTracker,
      UiEffectsController<OnboardingUiEffect> uiEffectsController) {
    // Argument order must match the ViewModel constructor: repository, resolver, tracker, then
    // effects controller.
    return new EmploymentTypeViewModel(onboardingRepository, onboardingResolver, zrTracker, uiEffectsController);
  }
}
