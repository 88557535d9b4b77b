/*
 * Builds OnboardingExitViewModel from a WorkManager and a UiEffectsController of
 * OnboardingUiEffect. get() takes one value from each provider and passes both to newInstance, so
 * every call yields a new view model. Whether the dependencies themselves are shared between calls
 * depends on how their providers are bound.
 */
package com.valsatix.android.features.onboarding.exit;

import androidx.work.WorkManager;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.onboarding.OnboardingUiEffect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingExitViewModel_Factory implements Factory<OnboardingExitViewModel> {
  private final Provider<WorkManager> workManagerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider;

  public OnboardingExitViewModel_Factory(Provider<WorkManager> workManagerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    this.workManagerProvider = workManagerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public OnboardingExitViewModel get() {
    // Providers are read in constructor order, and an exception from either one propagates before
    // any view model is built.
    return newInstance(workManagerProvider.get(), controllerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static OnboardingExitViewModel_Factory create(Provider<WorkManager> workManagerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> controllerProvider) {
    return new OnboardingExitViewModel_Factory(workManagerProvider, controllerProvider);
  }

  /**
   * Bypasses the providers, for callers that already hold both dependencies.
   */
  public static OnboardingExitViewModel newInstance(WorkManager workManager,
      UiEffectsController<OnboardingUiEffect> controller) {
    return new OnboardingExitViewModel(workManager, controller);
  }
}
