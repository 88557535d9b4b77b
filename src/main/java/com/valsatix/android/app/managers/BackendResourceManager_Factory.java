/*
 * Builds BackendResourceManager objects for Dagger from an application Context and a WorkManager.
 * get() pulls one value from each provider and hands both to newInstance, so every call constructs
 * a new manager. Any single-instance caching implied by the Singleton scope metadata happens
 * outside this class. The component wires the providers through create.
 */
package com.valsatix.android.app.managers;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BackendResourceManager_Factory implements Factory<BackendResourceManager> {
  /**
   * Source of the Context; the qualifier metadata marks it as the application context, so the
   * manager does not hold on to a shorter-lived activity.
   */
  private final Provider<Context> contextProvider;

  private final Provider<WorkManager> workManagerProvider;

  public BackendResourceManager_Factory(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider) {
    this.contextProvider = contextProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public BackendResourceManager get() {
    // Both providers are queried on every call, in the same order as the BackendResourceManager
    // constructor takes its arguments: context first, then WorkManager.
    return newInstance(contextProvider.get(), workManagerProvider.get());
  }

  public static BackendResourceManager_Factory create(Provider<Context> contextProvider,
      Provider<WorkManager> workManagerProvider) {
    return new BackendResourceManager_Factory(contextProvider, workManagerProvider);
  }

  /**
   * Static so callers that already hold a Context and WorkManager can build the manager without
   * going through providers.
   */
  public static BackendResourceManager newInstance(Context context, WorkManager workManager) {
    return new BackendResourceManager(context, workManager);
  }
}
