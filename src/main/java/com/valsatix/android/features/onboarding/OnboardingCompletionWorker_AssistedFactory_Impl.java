/*
 * Implements the worker's assisted factory by forwarding the runtime Context and WorkerParameters
 * to OnboardingCompletionWorker_Factory, which adds the injected dependencies.
 */
package com.valsatix.android.features.onboarding;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class OnboardingCompletionWorker_AssistedFactory_Impl implements OnboardingCompletionWorker_AssistedFactory {
  private final OnboardingCompletionWorker_Factory delegateFactory;

  OnboardingCompletionWorker_AssistedFactory_Impl(
      OnboardingCompletionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OnboardingCompletionWorker create(Context arg0, WorkerParameters arg1) {
    // Every call builds a new worker, because the delegate resolves its providers and constructs
    // afresh each time.
    return delegateFactory.get(arg0, arg1);
  }

  public static Provider<OnboardingCompletionWorker_AssistedFactory> create(
      OnboardingCompletionWorker_Factory delegateFactory) {
    // Wraps one implementation instance in a provider that always returns that same object.
    return InstanceFactory.create(new OnboardingCompletionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
