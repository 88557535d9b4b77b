/*
 * Lets Dagger create RegisterDeviceWorker with WorkManager's context and parameters.
 */
package com.valsatix.android.repository.manager;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Dagger implements this factory.
 */
@AssistedFactory
public interface RegisterDeviceWorker_AssistedFactory extends WorkerAssistedFactory<RegisterDeviceWorker> {
}
