/*
 * Assisted factory through which Hilt builds ReportJobWorker from the runtime Context and
 * WorkerParameters.
 */
package com.valsatix.android.app.workers.jobactions;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ReportJobWorker_AssistedFactory extends WorkerAssistedFactory<ReportJobWorker> {
}
