/*
 * Registers the TrackAbTestWorker assisted factory in the singleton component's multibound map of
 * worker factories, keyed by the worker's fully qualified class name.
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
    topLevelClass = TrackAbTestWorker.class
)
public interface TrackAbTestWorker_HiltModule {
  /**
   * The string key must equal the worker's class name exactly; a lookup by class name would
   * otherwise find no factory for this worker.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.tracking.TrackAbTestWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TrackAbTestWorker_AssistedFactory factory);
}
