/*
 * Builds JobTitleViewModel objects for the dependency graph. The constructor stores four
 * providers. Each get call takes one value from every provider and passes them to newInstance,
 * which calls the view model's constructor. create is the static way to build the factory, and
 * newInstance lets a caller pass dependencies it has already resolved.
 */
package com.valsatix.android.features.onboarding.jobtitle;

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
public final class JobTitleViewModel_Factory implements Factory<JobTitleViewModel> {
  // Holds providers rather than values, so each dependency is resolved when get runs, under
  // whatever scoping its provider applies.
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public JobTitleViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public JobTitleViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in constructor
    // order. An exception from any of them propagates, and no view model is built.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static JobTitleViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new JobTitleViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  public static JobTitleViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new JobTitleViewModel(repository, resolver, tracker, controller);
  }
}
