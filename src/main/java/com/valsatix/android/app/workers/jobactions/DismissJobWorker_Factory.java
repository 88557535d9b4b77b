/*
 * Builds DismissJobWorker objects by combining two values known only when work runs, the
 * application Context and WorkerParameters, with four dependencies taken from providers: a
 * coroutine dispatcher, a JobApi, a LoginRepository and a RefreshSuggestedJobsStream. The class
 * cannot implement Factory, because get needs those two run-time arguments;
 * DismissJobWorker_AssistedFactory_Impl wraps it and forwards to get. The qualifier metadata
 * records that an injected dependency carries the IoDispatcher qualifier.
 */
package com.valsatix.android.app.workers.jobactions;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.api.JobApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class DismissJobWorker_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<JobApi> jobApiProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  public DismissJobWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<JobApi> jobApiProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.jobApiProvider = jobApiProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
  }

  public DismissJobWorker get(Context appContext, WorkerParameters workerParams) {
    // Every call reads each of the four providers once, in parameter order, and returns a new
    // worker. The caller's context and parameters pass through unchanged.
    return newInstance(appContext, workerParams, dispatcherProvider.get(), jobApiProvider.get(), loginRepositoryProvider.get(), refreshSuggestedJobsStreamProvider.get());
  }

  public static DismissJobWorker_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<JobApi> jobApiProvider, Provider<LoginRepository> loginRepositoryProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    return new DismissJobWorker_Factory(dispatcherProvider, jobApiProvider, loginRepositoryProvider, refreshSuggestedJobsStreamProvider);
  }

  /**
   * Static construction path that needs no providers. It takes all six arguments in the order the
   * DismissJobWorker constructor expects.
   */
  public static DismissJobWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, JobApi jobApi, LoginRepository loginRepository,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream) {
    return new DismissJobWorker(appContext, workerParams, dispatcher, jobApi, loginRepository, refreshSuggestedJobsStream);
  }
}
