/*
 * Registers the notification worker's assisted factory in the singleton-scoped map of worker
 * factories.
 */
package com.valsatix.android.features.qualificationgrades;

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
    topLevelClass = QualificationGradeNotificationWorker.class
)
public interface QualificationGradeNotificationWorker_HiltModule {
  /**
   * The string key equals the worker's fully qualified class name, so a lookup by that class name
   * finds this factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.features.qualificationgrades.QualificationGradeNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      QualificationGradeNotificationWorker_AssistedFactory factory);
}
