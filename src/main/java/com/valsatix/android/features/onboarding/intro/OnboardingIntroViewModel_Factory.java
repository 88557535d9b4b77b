/*
 * Builds OnboardingIntroViewModel from five dependencies, each held as a Provider. get() pulls one
 * value from every provider and hands the values to newInstance. newInstance is the only place
 * that calls the view model constructor.
 */
package com.valsatix.android.features.onboarding.intro;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.login.repository.LoginRepository;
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
public final class OnboardingIntroViewModel_Factory implements Factory<OnboardingIntroViewModel> {
  /**
   * Each provider field matches one constructor parameter of the view model. Whether a provider
   * returns a shared or a fresh object is decided where it is bound, not here.
   */
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public OnboardingIntroViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public OnboardingIntroViewModel get() {
    // Calls each provider exactly once per get, in constructor-parameter order. Each call
    // therefore builds a new view model, so two calls give two distinct instances.
    return newInstance(loginRepositoryProvider.get(), onboardingRepositoryProvider.get(), trackerProvider.get(), uiEffectsControllerProvider.get(), preferencesManagerProvider.get());
  }

  /**
   * Equivalent to the constructor. It lets callers build the factory without naming the class
   * directly.
   */
  public static OnboardingIntroViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<OnboardingUiEffect>> uiEffectsControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new OnboardingIntroViewModel_Factory(loginRepositoryProvider, onboardingRepositoryProvider, trackerProvider, uiEffectsControllerProvider, preferencesManagerProvider);
  }

  /**
   * Lets a caller build the view model from ready instances without providers. The argument order
   * must match the OnboardingIntroViewModel constructor.
   */
  public static OnboardingIntroViewModel newInstance(LoginRepository loginRepository,
      OnboardingRepository onboardingRepository, ZrTracker tracker,
      UiEffectsController<OnboardingUiEffect> uiEffectsController,
      PreferencesManager preferencesManager) {
    return new OnboardingIntroViewModel(loginRepository, onboardingRepository, tracker, uiEffectsController, preferencesManager);
  }
}
