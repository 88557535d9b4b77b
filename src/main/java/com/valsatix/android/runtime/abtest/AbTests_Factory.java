/*
 * Builds AbTests for Dagger from four dependencies: AbTestData, an AbTestTracker, a
 * PreferencesManager and the debug server-side bucketing repository. The factory keeps one
 * provider per dependency. get resolves all four and hands them to newInstance, which calls the
 * AbTests constructor in the same order. The metadata marks the binding as singleton-scoped with
 * no qualifier.
 */
package com.valsatix.android.runtime.abtest;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.experimentation.debugserversidebucketing.DebugServerSideBucketingRepository;
import com.valsatix.android.tracking.AbTestTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AbTests_Factory implements Factory<AbTests> {
  /**
   * Providers are stored at construction but only read inside get, so the dependencies are not
   * built until an AbTests is requested.
   */
  private final Provider<AbTestData> dataProvider;

  private final Provider<AbTestTracker> trackerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DebugServerSideBucketingRepository> repositoryProvider;

  public AbTests_Factory(Provider<AbTestData> dataProvider,
      Provider<AbTestTracker> trackerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DebugServerSideBucketingRepository> repositoryProvider) {
    this.dataProvider = dataProvider;
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AbTests get() {
    // Providers are resolved left to right in constructor order; the four types differ, so
    // swapping two would fail to compile rather than pass the wrong object.
    return newInstance(dataProvider.get(), trackerProvider.get(), preferencesManagerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static entry point that wraps the four providers; it does the same as the constructor.
   */
  public static AbTests_Factory create(Provider<AbTestData> dataProvider,
      Provider<AbTestTracker> trackerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DebugServerSideBucketingRepository> repositoryProvider) {
    return new AbTests_Factory(dataProvider, trackerProvider, preferencesManagerProvider, repositoryProvider);
  }

  /**
   * Builds AbTests from objects that are already resolved and does not touch any provider.
   */
  public static AbTests newInstance(AbTestData data, AbTestTracker tracker,
      PreferencesManager preferencesManager, DebugServerSideBucketingRepository repository) {
    return new AbTests(data, tracker, preferencesManager, repository);
  }
}
