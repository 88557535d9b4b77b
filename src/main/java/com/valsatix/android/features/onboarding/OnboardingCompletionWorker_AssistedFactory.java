/*
 * Assisted factory contract that builds OnboardingCompletionWorker from the Context and
 * WorkerParameters that WorkManager supplies.
 */
package com.valsatix.android.features.onboarding;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface OnboardingCompletionWorker_AssistedFactory extends WorkerAssistedFactory<OnboardingCompletionWorker> {
}
