/*
 * Adds the ReportJobWorker assisted factory to Hilt's app-wide map of worker factories.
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
    topLevelClass = ReportJobWorker.class
)
public interface ReportJobWorker_HiltModule {
  /**
   * The string is the lookup name for this worker, so it has to stay identical to
   * ReportJobWorker's fully qualified class name, or no factory is found.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.jobactions.ReportJobWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ReportJobWorker_AssistedFactory factory);
}
