/*
 * Supplies PostScreeningQuestionsUseCaseImpl objects to Dagger from two Providers, the job
 * listings repository and the tracker. get() resolves both and passes them to newInstance, which
 * calls the constructor. create() only stores the Providers.
 */
package com.valsatix.android.features.jobusecases;

import com.valsatix.android.repository.JobListingsRepository;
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
public final class PostScreeningQuestionsUseCaseImpl_Factory implements Factory<PostScreeningQuestionsUseCaseImpl> {
  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public PostScreeningQuestionsUseCaseImpl_Factory(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PostScreeningQuestionsUseCaseImpl get() {
    // The repository Provider is called before the tracker Provider; a failure in the first stops
    // the second from running.
    return newInstance(jobListingsRepositoryProvider.get(), trackerProvider.get());
  }

  public static PostScreeningQuestionsUseCaseImpl_Factory create(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    return new PostScreeningQuestionsUseCaseImpl_Factory(jobListingsRepositoryProvider, trackerProvider);
  }

  // Argument order must match the use case's constructor: job listings repository first, then
  // tracker.
  public static PostScreeningQuestionsUseCaseImpl newInstance(
      JobListingsRepository jobListingsRepository, ZrTracker tracker) {
    return new PostScreeningQuestionsUseCaseImpl(jobListingsRepository, tracker);
  }
}
