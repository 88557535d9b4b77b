/*
 * Adds DismissJobWorker's assisted factory to the app-wide map of worker factories.
 */
package com.valsatix.android.app.workers.jobactions;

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
    topLevelClass = DismissJobWorker.class
)
public interface DismissJobWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.jobactions.DismissJobWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(DismissJobWorker_AssistedFactory factory);
}
