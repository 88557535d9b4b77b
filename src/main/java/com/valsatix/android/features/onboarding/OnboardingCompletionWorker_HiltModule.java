/*
 * Singleton-scoped Dagger module that adds the worker's assisted factory to a string-keyed map of
 * worker factories. The key is the worker's fully qualified class name, so the worker can be built
 * by name lookup.
 */
package com.valsatix.android.features.onboarding;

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
    topLevelClass = OnboardingCompletionWorker.class
)
public interface OnboardingCompletionWorker_HiltModule {
  /**
   * The key must equal the worker's class name exactly, or a lookup by that name finds no factory.
   */
  @Binds
  @IntoMap
  @StringKey("com.valsatix.android.features.onboarding.OnboardingCompletionWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      OnboardingCompletionWorker_AssistedFactory factory);
}
