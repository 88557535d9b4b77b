/*
 * Implements the TrackJobViewWorker assisted factory by passing each create call to a
 * TrackJobViewWorker_Factory. That factory supplies the dispatcher and job API alongside the
 * caller's Context and WorkerParameters.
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
public final class TrackJobViewWorker_AssistedFactory_Impl implements TrackJobViewWorker_AssistedFactory {
  private final TrackJobViewWorker_Factory factory;

  // Package-private; the component obtains instances through the static create.
  TrackJobViewWorker_AssistedFactory_Impl(TrackJobViewWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TrackJobViewWorker create(Context context, WorkerParameters parameters) {
    // Returns a fresh worker per call, built with dependencies read from the factory's Providers
    // at that time.
    return factory.get(context, parameters);
  }

  // One implementation instance is wrapped, and the InstanceFactory hands back that same object on
  // every get.
  public static Provider<TrackJobViewWorker_AssistedFactory> create(
      TrackJobViewWorker_Factory factory) {
    return InstanceFactory.create(new TrackJobViewWorker_AssistedFactory_Impl(factory));
  }
}
