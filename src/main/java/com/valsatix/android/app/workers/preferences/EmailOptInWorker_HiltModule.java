/*
 * Puts EmailOptInWorker's assisted factory into the singleton component's map of worker factories,
 * where Hilt's worker factory looks it up.
 */
package com.valsatix.android.app.workers.preferences;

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
    topLevelClass = EmailOptInWorker.class
)
public interface EmailOptInWorker_HiltModule {
  /**
   * The key must be the worker's full class name, because WorkManager asks for a worker by that
   * name.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.preferences.EmailOptInWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      EmailOptInWorker_AssistedFactory factory);
}
