/*
 * Declares the Dagger assisted factory that builds a TrackAbTestWorker from the Context and
 * WorkerParameters that WorkManager supplies.
 */
package com.valsatix.android.app.workers.tracking;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TrackAbTestWorker_AssistedFactory extends WorkerAssistedFactory<TrackAbTestWorker> {
}
