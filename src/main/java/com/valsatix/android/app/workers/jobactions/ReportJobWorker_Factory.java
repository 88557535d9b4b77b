/*
 * Builds ReportJobWorker objects from a run-time Context and WorkerParameters plus three
 * provider-supplied dependencies: a coroutine dispatcher, a NewJobApi and a JobListingsRepository.
 * create stores the providers, get is called through the assisted factory whenever a worker is
 * needed, and newInstance makes the constructor call. The qualifier metadata records that one
 * injected dependency uses the IoDispatcher qualifier.
 */
package com.valsatix.android.app.workers.jobactions;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.repository.api.jobsapp.NewJobApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class ReportJobWorker_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<NewJobApi> newJobApiProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  public ReportJobWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewJobApi> newJobApiProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.newJobApiProvider = newJobApiProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
  }

  public ReportJobWorker get(Context appContext, WorkerParameters workerParams) {
    // Each call reads all three providers once, dispatcher first, and returns a new worker;
    // nothing is cached between calls.
    return newInstance(appContext, workerParams, dispatcherProvider.get(), newJobApiProvider.get(), jobListingsRepositoryProvider.get());
  }

  public static ReportJobWorker_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NewJobApi> newJobApiProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    return new ReportJobWorker_Factory(dispatcherProvider, newJobApiProvider, jobListingsRepositoryProvider);
  }

  /**
   * Argument order must track the ReportJobWorker constructor, which takes the two run-time values
   * first.
   */
  public static ReportJobWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, NewJobApi newJobApi,
      JobListingsRepository jobListingsRepository) {
    return new ReportJobWorker(appContext, workerParams, dispatcher, newJobApi, jobListingsRepository);
  }
}
