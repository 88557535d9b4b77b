/*
 * Builds JobCalibrationViewModel from four dependencies, each held as a Provider. get() pulls one
 * value from every provider and hands the values to newInstance. newInstance is the only place
 * that calls the view model constructor.
 */
package com.valsatix.android.features.onboarding.jobcallibration;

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
public final class JobCalibrationViewModel_Factory implements Factory<JobCalibrationViewModel> {
  /**
   * Each provider field matches one constructor parameter of the view model. Whether a provider
   * returns a shared or a fresh object is decided where it is bound, not here.
   */
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<OnboardingResolver> onboardingResolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider;

  public JobCalibrationViewModel_Factory(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<OnboardingResolver> onboardingResolverProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.onboardingResolverProvider = onboardingResolverProvider;
    this.trackerProvider = trackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public JobCalibrationViewModel get() {
    // Calls each provider exactly once per get, in constructor-parameter order. Each call
    // therefore builds a new view model.
    return newInstance(onboardingRepositoryProvider.get(), onboardingResolverProvider.get(), trackerProvider.get(), uiEffectsControllerProvider.get());
  }

  public static JobCalibrationViewModel_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<OnboardingResolver> onboardingResolverProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider) {
    return new JobCalibrationViewModel_Factory(onboardingRepositoryProvider, onboardingResolverProvider, trackerProvider, uiEffectsControllerProvider);
  }

  /**
   * Lets a caller build the view model from ready instances without providers. The argument order
   * must match the JobCalibrationViewModel constructor.
   */
  public static JobCalibrationViewModel newInstance(
      OnboardingRepository onboardingRepository, OnboardingResolver onboardingResolver,
      ZrTracker tracker, UiEffectsController<OnboardingUiEffect> uiEffectsController) {
    return new JobCalibrationViewModel(onboardingRepository, onboardingResolver, tracker, uiEffectsController);
  }
}
