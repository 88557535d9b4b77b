/*
 * Builds AcceptTermsWorker objects by joining the Context and WorkerParameters given at run time
 * with a coroutine dispatcher, a TermsApi and a LoginRepository drawn from providers. An
 * AcceptTermsWorker_AssistedFactory_Impl holds this factory and calls get for every worker; create
 * and the constructor only store the providers. The qualifier metadata records that one injected
 * dependency carries the IoDispatcher qualifier.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.terms.TermsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class AcceptTermsWorker_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<TermsApi> termsApiProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public AcceptTermsWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TermsApi> termsApiProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.termsApiProvider = termsApiProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public AcceptTermsWorker get(Context appContext, WorkerParameters workerParams) {
    // Providers are read in parameter order on each call, so every call builds a new worker from
    // whatever instances the providers return.
    return newInstance(appContext, workerParams, dispatcherProvider.get(), termsApiProvider.get(), loginRepositoryProvider.get());
  }

  public static AcceptTermsWorker_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<TermsApi> termsApiProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new AcceptTermsWorker_Factory(dispatcherProvider, termsApiProvider, loginRepositoryProvider);
  }

  /**
   * Builds the worker directly when all five values are already available.
   */
  public static AcceptTermsWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, TermsApi termsApi, LoginRepository loginRepository) {
    return new AcceptTermsWorker(appContext, workerParams, dispatcher, termsApi, loginRepository);
  }
}
