/*
 * Registers RegisterDeviceWorker's factory with Hilt's worker factory, so WorkManager can create
 * the worker with its dependencies injected.
 */
package com.valsatix.android.repository.manager;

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
    topLevelClass = RegisterDeviceWorker.class
)
public interface RegisterDeviceWorker_HiltModule {
  /**
   * The map key must equal the worker's fully qualified class name, because the lookup is by that
   * name. Moving or renaming the class needs this string changed too.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.repository.manager.RegisterDeviceWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RegisterDeviceWorker_AssistedFactory factory);
}
