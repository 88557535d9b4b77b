/*
 * Builds a TrackAbTestWorker by combining two run-time values with four injected dependencies. The
 * run-time values are the Context and WorkerParameters, and the dependencies are read from
 * Providers. The Providers are fixed once at construction through create. get reads each Provider
 * once per worker, so how those bindings are scoped decides whether workers share instances.
 * newInstance holds the single constructor call and fixes the argument order it must match. The
 * class records an IoDispatcher qualifier used by one of its bindings.
 */
package com.valsatix.android.app.workers.tracking;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.debugmessages.DebugMessagesRepository;
import com.valsatix.android.repository.api.CommonApi;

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
public final class TrackAbTestWorker_Factory {
  // Each of the four Provider fields is read only inside get, never at construction, so
  // dependencies are resolved lazily per worker.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CommonApi> apiProvider;

  private final Provider<DebugMessagesRepository> repositoryProvider;

  private final Provider<PreferencesManager> managerProvider;

  public TrackAbTestWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CommonApi> apiProvider, Provider<DebugMessagesRepository> repositoryProvider,
      Provider<PreferencesManager> managerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  // Reads all four Providers in declaration order before constructing anything, so an exception
  // from any Provider surfaces here and no worker is returned.
  public TrackAbTestWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), apiProvider.get(), repositoryProvider.get(), managerProvider.get());
  }

  // Static entry point the component uses to wire the Providers; it does no work beyond storing
  // them.
  public static TrackAbTestWorker_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CommonApi> apiProvider, Provider<DebugMessagesRepository> repositoryProvider,
      Provider<PreferencesManager> managerProvider) {
    return new TrackAbTestWorker_Factory(dispatcherProvider, apiProvider, repositoryProvider, managerProvider);
  }

  // The argument order must match the TrackAbTestWorker constructor: context, parameters,
  // dispatcher, API, debug messages repository, then preferences manager.
  public static TrackAbTestWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, CommonApi api, DebugMessagesRepository debugRepository,
      PreferencesManager preferencesManager) {
    return new TrackAbTestWorker(appContext, workerParams, dispatcher, api, debugRepository, preferencesManager);
  }
}
