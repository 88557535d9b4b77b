/*
 * Implements the TrackJobApplicationWorker assisted factory by passing each create call to a
 * TrackJobApplicationWorker_Factory. That factory adds the dispatcher and job API read from its
 * Providers to the caller's Context and WorkerParameters.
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
public final class TrackJobApplicationWorker_AssistedFactory_Impl implements TrackJobApplicationWorker_AssistedFactory {
  private final TrackJobApplicationWorker_Factory factory;

  // Package-private, so instances come only through the static create below.
  TrackJobApplicationWorker_AssistedFactory_Impl(TrackJobApplicationWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TrackJobApplicationWorker create(Context context, WorkerParameters parameters) {
    // A new worker is built on every call, and the dependencies are resolved at the time of that
    // call.
    return factory.get(context, parameters);
  }

  // The InstanceFactory returns this single implementation from every get, so the component shares
  // one assisted factory.
  public static Provider<TrackJobApplicationWorker_AssistedFactory> create(
      TrackJobApplicationWorker_Factory factory) {
    return InstanceFactory.create(new TrackJobApplicationWorker_AssistedFactory_Impl(factory));
  }
}
