/*
 * Implements the TrackAbTestWorker assisted factory by passing each create call to a
 * TrackAbTestWorker_Factory. That factory pairs the caller's Context and WorkerParameters with
 * dependencies read from its Providers at that moment.
 */
package com.valsatix.android.app.workers.tracking;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackAbTestWorker_AssistedFactory_Impl implements TrackAbTestWorker_AssistedFactory {
  private final TrackAbTestWorker_Factory factory;

  TrackAbTestWorker_AssistedFactory_Impl(TrackAbTestWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TrackAbTestWorker create(Context context, WorkerParameters parameters) {
    // Each call returns a new worker, because the factory's get constructs one every time.
    return factory.get(context, parameters);
  }

  // Wraps one implementation in an InstanceFactory, so every get on the returned Provider yields
  // that same factory object.
  public static Provider<TrackAbTestWorker_AssistedFactory> create(
      TrackAbTestWorker_Factory factory) {
    return InstanceFactory.create(new TrackAbTestWorker_AssistedFactory_Impl(factory));
  }
}
