/*
 * Marks DismissJobWorker construction as assisted, so the work library supplies the context and
 * parameters at run time.
 */
package com.valsatix.android.app.workers.jobactions;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DismissJobWorker_AssistedFactory extends WorkerAssistedFactory<DismissJobWorker> {
}
