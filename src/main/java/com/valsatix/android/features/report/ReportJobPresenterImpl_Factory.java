/*
 * Creates ReportJobPresenterImpl objects by pairing a ReportJobUi from the caller with a tracker,
 * a WorkManager and a ConfigRepository obtained from injected Providers.
 * ReportJobPresenterFactory_Impl calls get once for each presenter it creates.
 */
package com.valsatix.android.features.report;

import androidx.work.WorkManager;

import com.valsatix.android.repository.manager.ConfigRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReportJobPresenterImpl_Factory {
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public ReportJobPresenterImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.workManagerProvider = workManagerProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static ReportJobPresenterImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new ReportJobPresenterImpl_Factory(trackerProvider, workManagerProvider, configRepositoryProvider);
  }

  /**
   * Takes every dependency directly, for callers that already hold them, and bypasses the
   * Providers.
   */
  public static ReportJobPresenterImpl newInstance(ReportJobUi ui, ZrTracker tracker,
      WorkManager workManager, ConfigRepository configRepository) {
    return new ReportJobPresenterImpl(ui, tracker, workManager, configRepository);
  }

  public ReportJobPresenterImpl get(ReportJobUi ui) {
    // Reads a value from each Provider on every call, in constructor argument order; whether two
    // presenters share a WorkManager or repository depends on how those Providers are scoped.
    return newInstance(ui, trackerProvider.get(), workManagerProvider.get(), configRepositoryProvider.get());
  }
}
