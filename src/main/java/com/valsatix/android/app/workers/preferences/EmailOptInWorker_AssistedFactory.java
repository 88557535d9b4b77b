/*
 * Dagger assisted factory through which Hilt's worker factory builds EmailOptInWorker instances.
 */
package com.valsatix.android.app.workers.preferences;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface EmailOptInWorker_AssistedFactory extends WorkerAssistedFactory<EmailOptInWorker> {
}
