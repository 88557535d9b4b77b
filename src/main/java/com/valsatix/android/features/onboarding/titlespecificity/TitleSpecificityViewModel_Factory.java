/*
 * Builds TitleSpecificityViewModel for Dagger from four providers: onboarding repository,
 * resolver, tracker and an onboarding UI-effects controller. create() wraps the providers in a
 * factory, and get() resolves each one per call. newInstance() takes already resolved values and
 * calls the constructor directly.
 */
package com.valsatix.android.features.onboarding.titlespecificity;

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
public final class TitleSpecificityViewModel_Factory implements Factory<TitleSpecificityViewModel> {
  // Stored as providers, so dependencies are resolved at each get() and not when the factory is
  // built.
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public TitleSpecificityViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public TitleSpecificityViewModel get() {
    // A new view model per call. Whether its dependencies are fresh or shared depends on each
    // provider's scoping.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static TitleSpecificityViewModel_Factory create(
      Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    // Same as calling the constructor, with the same argument order.
    return new TitleSpecificityViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  public static TitleSpecificityViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    // Argument order mirrors the view model constructor. Changing that constructor means updating
    // this method, get(), and create() together.
    return new TitleSpecificityViewModel(repository, resolver, tracker, controller);
  }
}
