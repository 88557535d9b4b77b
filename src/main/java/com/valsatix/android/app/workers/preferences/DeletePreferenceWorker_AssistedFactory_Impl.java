/*
 * Implements the DeletePreferenceWorker assisted factory by passing the two runtime arguments,
 * Context and WorkerParameters, to DeletePreferenceWorker_Factory. That factory adds the injected
 * dispatcher and ContactApi. create wraps one instance in a Provider for the component.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeletePreferenceWorker_AssistedFactory_Impl implements DeletePreferenceWorker_AssistedFactory {
  private final DeletePreferenceWorker_Factory factory;

  DeletePreferenceWorker_AssistedFactory_Impl(DeletePreferenceWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public DeletePreferenceWorker create(Context appContext, WorkerParameters workerParams) {
    // The arguments WorkManager supplies at run time go straight through; nothing else is added at
    // this level.
    return factory.get(appContext, workerParams);
  }

  public static Provider<DeletePreferenceWorker_AssistedFactory> create(
      DeletePreferenceWorker_Factory factory) {
    // InstanceFactory always returns this same instance.
    return InstanceFactory.create(new DeletePreferenceWorker_AssistedFactory_Impl(factory));
  }
}
