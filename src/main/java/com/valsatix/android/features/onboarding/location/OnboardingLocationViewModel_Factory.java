/*
 * Creates OnboardingLocationViewModel objects for the dependency graph. The four providers given
 * to the constructor are stored. Each get call takes a value from every provider and passes them
 * to newInstance, which calls the view model's constructor. create builds the factory statically,
 * and newInstance accepts dependencies already in hand, skipping the providers.
 */
package com.valsatix.android.features.onboarding.location;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingLocationViewModel_Factory implements Factory<OnboardingLocationViewModel> {
  // Providers are stored instead of values, so resolution waits until get and follows each
  // provider's own scoping.
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public OnboardingLocationViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OnboardingLocationViewModel get() {
    // The arguments are evaluated left to right, calling the repository, resolver, tracker and
    // controller providers in that order. Any exception stops construction.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static OnboardingLocationViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new OnboardingLocationViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  public static OnboardingLocationViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new OnboardingLocationViewModel(repository, resolver, tracker, controller);
  }
}
