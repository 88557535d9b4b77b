/*
 * Supplies FinishApplicationUseCaseImpl objects to Dagger from two Providers, the interview
 * repository and the tracker. get() resolves both and passes them to newInstance, which calls the
 * constructor, so each call yields a new instance.
 */
package com.valsatix.android.features.jobusecases;

import com.valsatix.android.repository.InterviewRepository;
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
public final class FinishApplicationUseCaseImpl_Factory implements Factory<FinishApplicationUseCaseImpl> {
  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public FinishApplicationUseCaseImpl_Factory(
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FinishApplicationUseCaseImpl get() {
    // The interview repository is resolved before the tracker; if its Provider throws, the tracker
    // Provider is never called.
    return newInstance(interviewRepositoryProvider.get(), trackerProvider.get());
  }

  public static FinishApplicationUseCaseImpl_Factory create(
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    return new FinishApplicationUseCaseImpl_Factory(interviewRepositoryProvider, trackerProvider);
  }

  // Argument order must match the use case's constructor: interview repository first, then
  // tracker.
  public static FinishApplicationUseCaseImpl newInstance(InterviewRepository interviewRepository,
      ZrTracker tracker) {
    return new FinishApplicationUseCaseImpl(interviewRepository, tracker);
  }
}
