/*
 * Builds WorkplaceTypeViewModel from four providers: a repository, an onboarding resolver, a
 * tracker and a UI-effects controller for OnboardingUiEffect. The providers are stored at
 * construction, and each get() asks every provider again. Whether those dependencies are shared
 * across view models therefore depends on the providers' scoping, not on this factory.
 */
package com.valsatix.android.features.onboarding.workplacetype;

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
public final class WorkplaceTypeViewModel_Factory implements Factory<WorkplaceTypeViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public WorkplaceTypeViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public WorkplaceTypeViewModel get() {
    // Each call yields a new view model; the four providers are queried in constructor order and
    // passed straight to newInstance.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  /**
   * Static wiring entry for the component, equivalent to calling the constructor with the same
   * four providers.
   */
  public static WorkplaceTypeViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new WorkplaceTypeViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies; get() delegates here, so both
   * paths build it the same way.
   */
  public static WorkplaceTypeViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new WorkplaceTypeViewModel(repository, resolver, tracker, controller);
  }
}
