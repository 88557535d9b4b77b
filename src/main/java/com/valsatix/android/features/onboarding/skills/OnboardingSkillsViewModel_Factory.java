/*
 * Builds OnboardingSkillsViewModel for Dagger from five providers: onboarding repository,
 * autocomplete repository, resolver, tracker and a UI-effects controller for onboarding effects.
 * create() wraps the providers in a new factory, and get() resolves each provider once per call.
 * newInstance() makes the constructor call with already resolved values, so code holding plain
 * instances can skip the providers.
 */
package com.valsatix.android.features.onboarding.skills;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.onboarding.OnboardingResolver;
import com.valsatix.android.features.onboarding.OnboardingUiEffect;
import com.valsatix.android.features.onboarding.repository.OnboardingRepository;
import com.valsatix.android.repository.AutoCompleteRepository;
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
public final class OnboardingSkillsViewModel_Factory implements Factory<OnboardingSkillsViewModel> {
  // Providers are kept unresolved, so each dependency is looked up when get() runs, not when the
  // factory is built.
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public OnboardingSkillsViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OnboardingSkillsViewModel get() {
    // Every call asks all five providers again and builds a new view model. Whether the
    // dependencies are new or shared is decided by each provider's own scoping.
    return newInstance(repositoryProvider.get(), autoCompleteRepositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static OnboardingSkillsViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    // Static equivalent of the constructor, with the same provider order.
    return new OnboardingSkillsViewModel_Factory(repositoryProvider, autoCompleteRepositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  public static OnboardingSkillsViewModel newInstance(OnboardingRepository repository,
      AutoCompleteRepository autoCompleteRepository, OnboardingResolver resolver,
      ZrTracker tracker, UiEffectsController<OnboardingUiEffect> controller) {
    // Argument order follows the view model constructor. A change there needs matching changes
    // here, in get(), and in create().
    return new OnboardingSkillsViewModel(repository, autoCompleteRepository, resolver, tracker, controller);
  }
}
