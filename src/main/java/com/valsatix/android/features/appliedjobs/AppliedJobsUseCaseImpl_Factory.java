/*
 * Builds AppliedJobsUseCaseImpl objects for Dagger's object graph from three repository providers.
 * The constructor and create() only store the providers. Each get() call then takes one
 * job-listings, one login and one profile repository from them, in that order, and passes them to
 * newInstance. Because newInstance calls the constructor with new, every get() yields a distinct
 * use-case object, whatever the providers themselves return.
 */
package com.valsatix.android.features.appliedjobs;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.repository.ProfileRepository;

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
    "rawtypes"
})
public final class AppliedJobsUseCaseImpl_Factory implements Factory<AppliedJobsUseCaseImpl> {
  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AppliedJobsUseCaseImpl_Factory(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  // The three providers are resolved here, at call time, and not when the factory is built, so no
  // repository is looked up until a use case is actually requested.
  @Override
  public AppliedJobsUseCaseImpl get() {
    return newInstance(jobListingsRepositoryProvider.get(), loginRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AppliedJobsUseCaseImpl_Factory create(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new AppliedJobsUseCaseImpl_Factory(jobListingsRepositoryProvider, loginRepositoryProvider, profileRepositoryProvider);
  }

  // This method is static, so a caller that already holds the three repositories can build the use
  // case without a factory or providers.
  public static AppliedJobsUseCaseImpl newInstance(
      JobListingsRepository jobListingsRepository, LoginRepository loginRepository,
      ProfileRepository profileRepository) {
    return new AppliedJobsUseCaseImpl(jobListingsRepository, loginRepository, profileRepository);
  }
}
