/*
 * Implements the worker's assisted factory by forwarding the run-time Context and WorkerParameters
 * to the delegate factory, which supplies the injected managers.
 */
package com.valsatix.android.features.qualificationgrades;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class QualificationGradeNotificationWorker_AssistedFactory_Impl implements QualificationGradeNotificationWorker_AssistedFactory {
  private final QualificationGradeNotificationWorker_Factory delegateFactory;

  QualificationGradeNotificationWorker_AssistedFactory_Impl(
      QualificationGradeNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public QualificationGradeNotificationWorker create(Context context,
      WorkerParameters workerParams) {
    // Every call returns a new worker, because the delegate constructs one each time.
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Wraps one implementation in an instance provider, so every lookup through it returns that same
   * object.
   */
  public static Provider<QualificationGradeNotificationWorker_AssistedFactory> create(
      QualificationGradeNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new QualificationGradeNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
