/*
 * Builds OnboardingCompletionWorker by combining two runtime arguments, Context and
 * WorkerParameters, with four dependencies taken from providers. get resolves each provider at
 * call time and passes everything to newInstance, which calls the constructor in a fixed order.
 * create is the static way to wire the four providers into a factory.
 */
package com.valsatix.android.features.onboarding;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.features.onboarding.repository.OnboardingRepository;
import com.valsatix.android.features.suggestedjobs.usecases.SuggestedJobsUseCase;
import com.valsatix.android.repository.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata names IoDispatcher, so the dispatcher provider is the one bound under
 * that qualifier, not an unqualified CoroutineDispatcher.
 */
@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class OnboardingCompletionWorker_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<SuggestedJobsUseCase> suggestedJobsUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public OnboardingCompletionWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<SuggestedJobsUseCase> suggestedJobsUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.suggestedJobsUseCaseProvider = suggestedJobsUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public OnboardingCompletionWorker get(Context context, WorkerParameters params) {
    // All four providers are queried on every call. Each worker therefore receives whatever the
    // providers yield at that moment, rather than values captured when the factory was built.
    return newInstance(context, params, dispatcherProvider.get(), onboardingRepositoryProvider.get(), suggestedJobsUseCaseProvider.get(), profileRepositoryProvider.get());
  }

  public static OnboardingCompletionWorker_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<SuggestedJobsUseCase> suggestedJobsUseCaseProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new OnboardingCompletionWorker_Factory(dispatcherProvider, onboardingRepositoryProvider, suggestedJobsUseCaseProvider, profileRepositoryProvider);
  }

  public static OnboardingCompletionWorker newInstance(Context context, WorkerParameters params,
      CoroutineDispatcher dispatcher, OnboardingRepository onboardingRepository,
      SuggestedJobsUseCase suggestedJobsUseCase, ProfileRepository profileRepository) {
    // Argument order must match the worker constructor: context, params, dispatcher, then the
    // onboarding repository, the use case and the profile repository.
    return new OnboardingCompletionWorker(context, params, dispatcher, onboardingRepository, suggestedJobsUseCase, profileRepository);
  }
}
