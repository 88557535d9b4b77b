/*
 * Builds a TrackJobViewWorker by joining the Context and WorkerParameters given at run time with a
 * dispatcher and a job API read from Providers. The Providers are stored once by create and read
 * on each get. newInstance performs the constructor call in a fixed argument order. An
 * IoDispatcher qualifier is recorded for one of the bindings.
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
public final class TrackJobViewWorker_Factory {
  // Both Provider fields are read only in get, so each worker receives whatever its bindings yield
  // at that moment.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<JobApi> apiProvider;

  public TrackJobViewWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<JobApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  // The dispatcher is resolved first, then the API; an exception from either stops construction.
  public TrackJobViewWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), apiProvider.get());
  }

  public static TrackJobViewWorker_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<JobApi> apiProvider) {
    return new TrackJobViewWorker_Factory(dispatcherProvider, apiProvider);
  }

  // Argument order matches the TrackJobViewWorker constructor: context, parameters, dispatcher,
  // then job API.
  public static TrackJobViewWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, JobApi jobsApi) {
    return new TrackJobViewWorker(appContext, workerParams, dispatcher, jobsApi);
  }
}
