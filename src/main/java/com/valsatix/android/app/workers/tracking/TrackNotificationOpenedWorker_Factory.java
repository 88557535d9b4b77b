/*
 * Builds TrackNotificationOpenedWorker instances. The constructor keeps two providers; get draws
 * from both and adds WorkManager's run-time arguments. newInstance then calls the worker
 * constructor, and create is the static form of the constructor.
 */
package com.valsatix.android.app.workers.tracking;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.valsatix.android.repository.manager.NotificationResource;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher injected here is the one bound under the IoDispatcher qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackNotificationOpenedWorker_Factory {
  // Yields the dispatcher the worker switches to in doWork.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // Yields the resource whose openNotification call the worker awaits.
  private final Provider<NotificationResource> notificationResourceProvider;

  // Only stores the providers; nothing is drawn from them until get is called.
  public TrackNotificationOpenedWorker_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<NotificationResource> notificationResourceProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.notificationResourceProvider = notificationResourceProvider;
  }

  // The providers are resolved at creation time, so each worker gets whatever instance the
  // bindings yield then.
  public TrackNotificationOpenedWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), notificationResourceProvider.get());
  }

  // Static form of the constructor that Dagger's wiring calls; it behaves the same as the public
  // constructor.
  public static TrackNotificationOpenedWorker_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<NotificationResource> notificationResourceProvider) {
    return new TrackNotificationOpenedWorker_Factory(dispatcherProvider, notificationResourceProvider);
  }

  // The parameter order has to match the TrackNotificationOpenedWorker constructor.
  public static TrackNotificationOpenedWorker newInstance(Context appContext, WorkerParameters workerParams,
      CoroutineDispatcher dispatcher, NotificationResource notificationResource) {
    return new TrackNotificationOpenedWorker(appContext, workerParams, dispatcher, notificationResource);
  }
}
