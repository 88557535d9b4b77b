/*
 * Lets ReportJobWorker be created from just a Context and WorkerParameters by forwarding both to
 * ReportJobWorker_Factory. That factory supplies the dispatcher, NewJobApi and
 * JobListingsRepository itself.
 */
package com.valsatix.android.app.workers.jobactions;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReportJobWorker_AssistedFactory_Impl implements ReportJobWorker_AssistedFactory {
  private final ReportJobWorker_Factory reportJobWorkerFactory;

  ReportJobWorker_AssistedFactory_Impl(ReportJobWorker_Factory reportJobWorkerFactory) {
    this.reportJobWorkerFactory = reportJobWorkerFactory;
  }

  @Override
  public ReportJobWorker create(Context context, WorkerParameters workerParameters) {
    return reportJobWorkerFactory.get(context, workerParameters);
  }

  public static Provider<ReportJobWorker_AssistedFactory> create(
      ReportJobWorker_Factory reportJobWorkerFactory) {
    // InstanceFactory wraps one implementation, so every get on the returned provider yields that
    // same object.
    return InstanceFactory.create(new ReportJobWorker_AssistedFactory_Impl(reportJobWorkerFactory));
  }
}
