/*
 * Builds a TrackJobApplicationWorker from the WorkManager-supplied Context and WorkerParameters
 * plus a dispatcher and a job API, both taken from Providers. create stores the Providers. get
 * reads each of them once per worker and hands everything to newInstance, which holds the only
 * constructor call. An IoDispatcher qualifier is recorded for one of the bindings.
 */
package com.valsatix.android.app.workers.tracking;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.repository.api.JobApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackJobApplicationWorker_Factory {
  // Neither Provider is read at construction; both are read afresh inside each get.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<JobApi> apiProvider;

  public TrackJobApplicationWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<JobApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  // Resolves the dispatcher before the API; if either Provider throws, no worker is created.
  public TrackJobApplicationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), apiProvider.get());
  }

  public static TrackJobApplicationWorker_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<JobApi> apiProvider) {
    return new TrackJobApplicationWorker_Factory(dispatcherProvider, apiProvider);
  }

  // The parameters follow the TrackJobApplicationWorker constructor order: context, parameters,
  // dispatcher, then job API.
  public static TrackJobApplicationWorker newInstance(Context appContext,
      WorkerParameters workerParams, CoroutineDispatcher dispatcher, JobApi jobsApi) {
    return new TrackJobApplicationWorker(appContext, workerParams, dispatcher, jobsApi);
  }
}
