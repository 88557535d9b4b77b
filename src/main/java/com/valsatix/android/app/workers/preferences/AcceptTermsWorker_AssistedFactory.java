/*
 * Assisted factory through which Hilt builds AcceptTermsWorker from the runtime Context and
 * WorkerParameters.
 */
package com.valsatix.android.app.workers.preferences;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface AcceptTermsWorker_AssistedFactory extends WorkerAssistedFactory<AcceptTermsWorker> {
}
