/*
 * Builds PayViewModel instances from four providers: repository, resolver, tracker and UI effects
 * controller. get resolves each provider at call time and passes the values to newInstance in
 * constructor order. newInstance calls the constructor directly, and create is a static route to
 * this factory's constructor. Nothing is cached, so every get returns a new PayViewModel.
 */
package com.valsatix.android.features.onboarding.pay;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayViewModel_Factory implements Factory<PayViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  // The full generic type, UiEffectsController of OnboardingUiEffect, is what the binding must
  // match. A controller bound for another effect type would not satisfy it.
  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public PayViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public PayViewModel get() {
    // Providers are read here rather than in the constructor, so dependencies are obtained only
    // when a view model is actually built.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static PayViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new PayViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  // Static, so a caller that already holds the four dependencies can build a PayViewModel without
  // any providers.
  public static PayViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new PayViewModel(repository, resolver, tracker, controller);
  }
}
