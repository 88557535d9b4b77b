/*
 * Implements the assisted factory by handing each create call to
 * TrackNotificationOpenedWorker_Factory, which adds the dispatcher and NotificationResource. The
 * static create wraps one instance for injection.
 */
package com.valsatix.android.app.workers.tracking;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Connects WorkManager's (Context, WorkerParameters) call to the factory holding the notification-opened
 * worker's injected dependencies.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackNotificationOpenedWorker_AssistedFactory_Impl implements TrackNotificationOpenedWorker_AssistedFactory {
  // Set once in the constructor and used for every worker this instance creates.
  private final TrackNotificationOpenedWorker_Factory factory;

  // Package-private, so instances come only through the static create below.
  TrackNotificationOpenedWorker_AssistedFactory_Impl(TrackNotificationOpenedWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public TrackNotificationOpenedWorker create(Context context, WorkerParameters parameters) {
    // Builds a new worker for every request WorkManager makes.
    return factory.get(context, parameters);
  }

  public static Provider<TrackNotificationOpenedWorker_AssistedFactory> create(
      TrackNotificationOpenedWorker_Factory factory) {
    // The single wrapper instance is shared by every injection point.
    return InstanceFactory.create(new TrackNotificationOpenedWorker_AssistedFactory_Impl(factory));
  }
}
