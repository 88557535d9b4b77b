/*
 * Implements the onboarding assisted factory by passing the UI, navigator and authenticator
 * unchanged to the delegate factory, which adds the injected dependencies and builds the
 * presenter. The static create returns a provider around one instance of this class, so every
 * lookup of the factory yields that same object.
 */
package com.valsatix.android.features.onboarding.presenter;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.authenticator.GoogleAuthenticator;
import com.valsatix.android.features.onboarding.ui.OnboardingUi;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnboardingPresenterFactory_Impl implements OnboardingPresenterFactory {
  private final OnboardingPresenterImpl_Factory delegateFactory;

  OnboardingPresenterFactory_Impl(OnboardingPresenterImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnboardingPresenterImpl create(OnboardingUi onboardingUi, Navigator navigator,
      GoogleAuthenticator authenticator) {
    return delegateFactory.get(onboardingUi, navigator, authenticator);
  }

  public static Provider<OnboardingPresenterFactory> create(
      OnboardingPresenterImpl_Factory delegateFactory) {
    return InstanceFactory.create(new OnboardingPresenterFactory_Impl(delegateFactory));
  }
}
