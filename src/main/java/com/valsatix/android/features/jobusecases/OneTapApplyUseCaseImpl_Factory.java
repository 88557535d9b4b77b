/*
 * Supplies OneTapApplyUseCaseImpl objects to Dagger from six Providers: apply tracker, job
 * listings, local triggers, check-in, interview repository and the general tracker. get() resolves
 * all six in that order and passes them to newInstance, which calls the constructor. create() only
 * stores the Providers, so nothing is resolved until get() runs. The factory holds no cached
 * instance, so each get() yields a new use case.
 */
package com.valsatix.android.features.jobusecases;

import com.valsatix.android.features.checkin.repository.CheckInRepository;
import com.valsatix.android.features.checkin.repository.LocalTriggersRepository;
import com.valsatix.android.repository.InterviewRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.tracking.ApplyTracker;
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
public final class OneTapApplyUseCaseImpl_Factory implements Factory<OneTapApplyUseCaseImpl> {
  // The two tracker Providers are separate fields of different types, ApplyTracker here and
  // ZrTracker at the end, and both are handed to the use case.
  private final Provider<ApplyTracker> applyTrackerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<LocalTriggersRepository> localTriggersRepositoryProvider;

  private final Provider<CheckInRepository> checkInRepositoryProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public OneTapApplyUseCaseImpl_Factory(Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LocalTriggersRepository> localTriggersRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.applyTrackerProvider = applyTrackerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.localTriggersRepositoryProvider = localTriggersRepositoryProvider;
    this.checkInRepositoryProvider = checkInRepositoryProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OneTapApplyUseCaseImpl get() {
    // Providers are called left to right in the same order as the fields; if an earlier one
    // throws, the later ones are never resolved and no use case is built.
    return newInstance(applyTrackerProvider.get(), jobListingsRepositoryProvider.get(), localTriggersRepositoryProvider.get(), checkInRepositoryProvider.get(), interviewRepositoryProvider.get(), trackerProvider.get());
  }

  // Static entry point for wiring the graph; it keeps the six Providers as given and calls none of
  // them.
  public static OneTapApplyUseCaseImpl_Factory create(Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LocalTriggersRepository> localTriggersRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    return new OneTapApplyUseCaseImpl_Factory(applyTrackerProvider, jobListingsRepositoryProvider, localTriggersRepositoryProvider, checkInRepositoryProvider, interviewRepositoryProvider, trackerProvider);
  }

  // Parameter order must stay in step with the constructor of OneTapApplyUseCaseImpl, since the
  // values are passed straight through without names.
  public static OneTapApplyUseCaseImpl newInstance(ApplyTracker applyTracker,
      JobListingsRepository jobListingsRepository,
      LocalTriggersRepository localTriggersRepository, CheckInRepository checkInRepository,
      InterviewRepository interviewRepository, ZrTracker tracker) {
    return new OneTapApplyUseCaseImpl(applyTracker, jobListingsRepository, localTriggersRepository, checkInRepository, interviewRepository, tracker);
  }
}
