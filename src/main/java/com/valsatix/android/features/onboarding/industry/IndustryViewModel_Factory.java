/*
 * Builds IndustryViewModel from an OnboardingRepository, an OnboardingResolver, a ZrTracker and a
 * UiEffectsController of OnboardingUiEffect. The four providers are held as fields, and get()
 * resolves each of them and hands the values to newInstance, so every call constructs a new view
 * model. Whether the dependencies are shared between view models depends on the bindings behind
 * the providers, not on this class.
 */
package com.valsatix.android.features.onboarding.industry;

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
public final class IndustryViewModel_Factory implements Factory<IndustryViewModel> {
  private final Provider<OnboardingRepository> repositoryProvider;

  private final Provider<OnboardingResolver> resolverProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  /**
   * Stores the providers without calling them; resolution is deferred to get().
   */
  public IndustryViewModel_Factory(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resolverProvider = resolverProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public IndustryViewModel get() {
    // Providers are resolved in constructor-parameter order, and an exception from any of them
    // propagates before the view model is created.
    return newInstance(repositoryProvider.get(), resolverProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  /**
   * Equivalent to the constructor; it exists so callers can build the factory through a static
   * method.
   */
  public static IndustryViewModel_Factory create(Provider<OnboardingRepository> repositoryProvider,
      Provider<OnboardingResolver> resolverProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new IndustryViewModel_Factory(repositoryProvider, resolverProvider, trackerProvider, controllerProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold all four dependencies.
   */
  public static IndustryViewModel newInstance(OnboardingRepository repository,
      OnboardingResolver resolver, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new IndustryViewModel(repository, resolver, tracker, controller);
  }
}
