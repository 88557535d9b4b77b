/*
 * Adds the AcceptTermsWorker assisted factory to Hilt's app-wide map of worker factories.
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
    topLevelClass = AcceptTermsWorker.class
)
public interface AcceptTermsWorker_HiltModule {
  /**
   * The string is the lookup name for this worker, so it has to stay identical to
   * AcceptTermsWorker's fully qualified class name, or no factory is found.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.app.workers.preferences.AcceptTermsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(AcceptTermsWorker_AssistedFactory factory);
}
