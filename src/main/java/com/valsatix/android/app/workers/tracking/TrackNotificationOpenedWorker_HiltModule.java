/*
 * Adds the TrackNotificationOpenedWorker assisted factory to Hilt's app-wide map of worker
 * factories.
 */
package com.valsatix.android.app.workers.tracking;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TrackNotificationOpenedWorker.class
)
public interface TrackNotificationOpenedWorker_HiltModule {
  /**
   * The lookup by class name finds this factory only while the key matches
   * TrackNotificationOpenedWorker's fully qualified name.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.tracking.TrackNotificationOpenedWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(TrackNotificationOpenedWorker_AssistedFactory factory);
}
