/*
 * Assisted factory through which Hilt builds TrackNotificationOpenedWorker from WorkManager's
 * Context and WorkerParameters.
 */
package com.valsatix.android.app.workers.tracking;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TrackNotificationOpenedWorker_AssistedFactory extends WorkerAssistedFactory<TrackNotificationOpenedWorker> {
}
