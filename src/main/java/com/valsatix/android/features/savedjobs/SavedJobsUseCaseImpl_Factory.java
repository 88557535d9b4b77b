/*
 * Builds SavedJobsUseCaseImpl instances for Dagger from three repository providers: job listings,
 * profile and login. The factory holds only the providers. Each get() pulls one value from every
 * provider and hands them to the static newInstance, which calls the constructor directly.
 * create() and the public constructor are two equivalent ways to wire the providers in.
 */
package com.valsatix.android.features.savedjobs;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavedJobsUseCaseImpl_Factory implements Factory<SavedJobsUseCaseImpl> {
  // Providers are stored, not resolved, so no repository is obtained until get() runs.
  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public SavedJobsUseCaseImpl_Factory(Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SavedJobsUseCaseImpl get() {
    // Arguments are fetched in constructor order, and each call asks every provider again. Whether
    // repository instances are shared therefore depends on the providers' own scoping.
    return newInstance(jobListingsRepositoryProvider.get(), profileRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static SavedJobsUseCaseImpl_Factory create(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new SavedJobsUseCaseImpl_Factory(jobListingsRepositoryProvider, profileRepositoryProvider, loginRepositoryProvider);
  }

  public static SavedJobsUseCaseImpl newInstance(JobListingsRepository jobListingsRepository,
      ProfileRepository profileRepository, LoginRepository loginRepository) {
    return new SavedJobsUseCaseImpl(jobListingsRepository, profileRepository, loginRepository);
  }
}
