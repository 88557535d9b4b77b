/*
 * Dagger factory for TrackNotificationUseCaseImpl, which needs a coroutine dispatcher,
 * DeviceResource, RefreshSuggestedJobsStream, ZrTracker and WorkManager. The constructor only
 * stores the five providers. Each get call reads all five providers in that order and passes the
 * values to newInstance, which calls the use case constructor with the same argument order. create
 * is the static entry other Dagger code uses to build this factory.
 */
package com.valsatix.android.features.jobdetails.usecases;

import androidx.work.WorkManager;

import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.manager.DeviceResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
public final class TrackNotificationUseCaseImpl_Factory implements Factory<TrackNotificationUseCaseImpl> {
  /**
   * Providers are held rather than values, so dependencies are resolved at get time, not when the
   * factory is built.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DeviceResource> deviceResourceProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<WorkManager> workManagerProvider;

  public TrackNotificationUseCaseImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<WorkManager> workManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.deviceResourceProvider = deviceResourceProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public TrackNotificationUseCaseImpl get() {
    // Builds a new use case on each call; whether its dependencies are shared depends on their
    // providers.
    return newInstance(dispatcherProvider.get(), deviceResourceProvider.get(), refreshSuggestedJobsStreamProvider.get(), zrTrackerProvider.get(), workManagerProvider.get());
  }

  public static TrackNotificationUseCaseImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DeviceResource> deviceResourceProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider,
      Provider<ZrTracker> zrTrackerProvider, Provider<WorkManager> workManagerProvider) {
    return new TrackNotificationUseCaseImpl_Factory(dispatcherProvider, deviceResourceProvider, refreshSuggestedJobsStreamProvider, zrTrackerProvider, workManagerProvider);
  }

  /**
   * Lets callers build the use case from values they already hold, bypassing the providers.
   */
  public static TrackNotificationUseCaseImpl newInstance(CoroutineDispatcher dispatcher,
      DeviceResource deviceResource, RefreshSuggestedJobsStream refreshSuggestedJobsStream,
      ZrTracker zrTracker, WorkManager workManager) {
    return new TrackNotificationUseCaseImpl(dispatcher, deviceResource, refreshSuggestedJobsStream, zrTracker, workManager);
  }
}
