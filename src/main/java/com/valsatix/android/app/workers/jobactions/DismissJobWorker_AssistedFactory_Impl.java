/*
 * Adapts DismissJobWorker_Factory to the assisted-factory interface. Callers hand over only the
 * Context and WorkerParameters, and the wrapped factory fills in the remaining dependencies from
 * its providers.
 */
package com.valsatix.android.app.workers.jobactions;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DismissJobWorker_AssistedFactory_Impl implements DismissJobWorker_AssistedFactory {
  private final DismissJobWorker_Factory dismissJobWorkerFactory;

  DismissJobWorker_AssistedFactory_Impl(DismissJobWorker_Factory dismissJobWorkerFactory) {
    this.dismissJobWorkerFactory = dismissJobWorkerFactory;
  }

  @Override
  public DismissJobWorker create(Context context, WorkerParameters workerParameters) {
    return dismissJobWorkerFactory.get(context, workerParameters);
  }

  public static Provider<DismissJobWorker_AssistedFactory> create(
      DismissJobWorker_Factory dismissJobWorkerFactory) {
    // InstanceFactory wraps this single implementation, so every get on the returned provider
    // yields the same object.
    return InstanceFactory.create(new DismissJobWorker_AssistedFactory_Impl(dismissJobWorkerFactory));
  }
}
