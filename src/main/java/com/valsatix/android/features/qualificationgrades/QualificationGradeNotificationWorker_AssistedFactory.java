/*
 * Assisted factory type through which Hilt's worker factory builds the qualification grade
 * notification worker from run-time arguments.
 */
package com.valsatix.android.features.qualificationgrades;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface QualificationGradeNotificationWorker_AssistedFactory extends WorkerAssistedFactory<QualificationGradeNotificationWorker> {
}
