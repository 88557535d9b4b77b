/*
 * Exposes AcceptTermsWorker_Factory through the assisted-factory interface. create receives the
 * Context and WorkerParameters, and the wrapped factory adds the dispatcher, TermsApi and
 * LoginRepository.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class AcceptTermsWorker_AssistedFactory_Impl implements AcceptTermsWorker_AssistedFactory {
  private final AcceptTermsWorker_Factory acceptTermsWorkerFactory;

  AcceptTermsWorker_AssistedFactory_Impl(AcceptTermsWorker_Factory acceptTermsWorkerFactory) {
    this.acceptTermsWorkerFactory = acceptTermsWorkerFactory;
  }

  @Override
  public AcceptTermsWorker create(Context context, WorkerParameters workerParameters) {
    // No extra state is kept here; each call produces a new worker from the wrapped factory.
    return acceptTermsWorkerFactory.get(context, workerParameters);
  }

  public static Provider<AcceptTermsWorker_AssistedFactory> create(
      AcceptTermsWorker_Factory acceptTermsWorkerFactory) {
    // The returned provider hands out this one wrapper instance on every get.
    return InstanceFactory.create(new AcceptTermsWorker_AssistedFactory_Impl(acceptTermsWorkerFactory));
  }
}
