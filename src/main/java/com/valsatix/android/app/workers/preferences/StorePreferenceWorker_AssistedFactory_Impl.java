/*
 * Implements the StorePreferenceWorker assisted factory by passing Context and WorkerParameters to
 * StorePreferenceWorker_Factory. That factory supplies the injected dispatcher and ContactApi.
 * create wraps one instance in a Provider for the component.
 */
package com.valsatix.android.app.workers.preferences;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class StorePreferenceWorker_AssistedFactory_Impl implements StorePreferenceWorker_AssistedFactory {
  private final StorePreferenceWorker_Factory factory;

  StorePreferenceWorker_AssistedFactory_Impl(StorePreferenceWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public StorePreferenceWorker create(Context appContext, WorkerParameters workerParams) {
    // The runtime arguments from WorkManager go through unchanged; the injected dependencies are
    // added inside factory.get.
    return factory.get(appContext, workerParams);
  }

  public static Provider<StorePreferenceWorker_AssistedFactory> create(
      StorePreferenceWorker_Factory factory) {
    // InstanceFactory always hands out this same instance.
    return InstanceFactory.create(new StorePreferenceWorker_AssistedFactory_Impl(factory));
  }
}
