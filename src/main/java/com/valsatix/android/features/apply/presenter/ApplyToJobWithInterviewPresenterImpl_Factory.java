/*
 * Builds ApplyToJobWithInterviewPresenterImpl instances by combining two caller-supplied values,
 * the UI and the CoroutineScope, with three dependencies drawn from providers.
 * ApplyToJobWithInterviewPresenterFactory_Impl holds one of these and calls get for each presenter
 * request, and get ends in newInstance, the plain constructor call.
 */
package com.valsatix.android.features.apply.presenter;

import com.valsatix.android.features.apply.ui.ApplyToJobWithInterviewUi;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.utility.Logger;
import com.valsatix.android.tracking.ApplyTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyToJobWithInterviewPresenterImpl_Factory {
  private final Provider<Logger> loggerProvider;

  private final Provider<ApplyTracker> applyTrackerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  public ApplyToJobWithInterviewPresenterImpl_Factory(Provider<Logger> loggerProvider,
      Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.applyTrackerProvider = applyTrackerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
  }

  /**
   * Calls each provider on every request, so each presenter receives whatever instance that
   * provider yields at that moment; the constructor gets its arguments in the order ui, scope,
   * logger, tracker, repository.
   */
  public ApplyToJobWithInterviewPresenterImpl get(ApplyToJobWithInterviewUi ui,
      CoroutineScope coroutineScope) {
    return newInstance(ui, coroutineScope, loggerProvider.get(), applyTrackerProvider.get(), jobListingsRepositoryProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static ApplyToJobWithInterviewPresenterImpl_Factory create(
      Provider<Logger> loggerProvider, Provider<ApplyTracker> applyTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    return new ApplyToJobWithInterviewPresenterImpl_Factory(loggerProvider, applyTrackerProvider, jobListingsRepositoryProvider);
  }

  /**
   * Static, so a caller already holding all five values can build a presenter without going
   * through providers.
   */
  public static ApplyToJobWithInterviewPresenterImpl newInstance(ApplyToJobWithInterviewUi ui,
      CoroutineScope coroutineScope, Logger logger, ApplyTracker applyTracker,
      JobListingsRepository jobListingsRepository) {
    return new ApplyToJobWithInterviewPresenterImpl(ui, coroutineScope, logger, applyTracker, jobListingsRepository);
  }
}
