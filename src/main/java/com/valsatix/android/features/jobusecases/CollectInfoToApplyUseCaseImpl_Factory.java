/*
 * Supplies CollectInfoToApplyUseCaseImpl objects to Dagger through five Providers, one per
 * constructor dependency. get() resolves each Provider once, left to right, and hands the five
 * values to newInstance, which calls the constructor. create() only wraps the Providers and
 * resolves none of them. The factory caches nothing, so every get() builds a new use-case object.
 */
package com.valsatix.android.features.jobusecases;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.onboarding.repository.OnboardingRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ApplyTracker;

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
public final class CollectInfoToApplyUseCaseImpl_Factory implements Factory<CollectInfoToApplyUseCaseImpl> {
  // The five Provider fields are final and set once in the constructor; none is null-checked here,
  // so a null Provider fails only when get() calls it.
  private final Provider<ApplyTracker> applyTrackerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  public CollectInfoToApplyUseCaseImpl_Factory(Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    this.applyTrackerProvider = applyTrackerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
  }

  @Override
  public CollectInfoToApplyUseCaseImpl get() {
    // Argument order must match the constructor of CollectInfoToApplyUseCaseImpl: apply tracker,
    // job listings, profile, login, onboarding. If one Provider throws, the Providers after it are
    // never called.
    return newInstance(applyTrackerProvider.get(), jobListingsRepositoryProvider.get(), profileRepositoryProvider.get(), loginRepositoryProvider.get(), onboardingRepositoryProvider.get());
  }

  // Static entry point for wiring the graph; it stores the Providers without calling any of them.
  public static CollectInfoToApplyUseCaseImpl_Factory create(Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<OnboardingRepository> onboardingRepositoryProvider) {
    return new CollectInfoToApplyUseCaseImpl_Factory(applyTrackerProvider, jobListingsRepositoryProvider, profileRepositoryProvider, loginRepositoryProvider, onboardingRepositoryProvider);
  }

  // Path that skips the Providers, for callers that already hold the dependency values.
  public static CollectInfoToApplyUseCaseImpl newInstance(ApplyTracker applyTracker,
      JobListingsRepository jobListingsRepository, ProfileRepository profileRepository,
      LoginRepository loginRepository, OnboardingRepository onboardingRepository) {
    return new CollectInfoToApplyUseCaseImpl(applyTracker, jobListingsRepository, profileRepository, loginRepository, onboardingRepository);
  }
}
