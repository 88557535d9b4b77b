/*
 * Creates DismissJobUseCaseImpl objects for Dagger from four providers: the job listings
 * repository, the login repository, WorkManager and ZrTracker. The constructor and create only
 * store the providers. get resolves one value from each and passes them to newInstance, which
 * calls the use case's constructor.
 */
package com.valsatix.android.features.dismissjob;

import androidx.work.WorkManager;

import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DismissJobUseCaseImpl_Factory implements Factory<DismissJobUseCaseImpl> {
  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  /**
   * Keeps the providers unresolved, so building this factory triggers no work in the repositories
   * or the WorkManager.
   */
  public DismissJobUseCaseImpl_Factory(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public DismissJobUseCaseImpl get() {
    // Queries the providers at each call in the order job listings, login, workManager, zrTracker.
    // It builds a new use case every time, because no instance is kept here.
    return newInstance(jobListingsRepositoryProvider.get(), loginRepositoryProvider.get(), workManagerProvider.get(), zrTrackerProvider.get());
  }

  public static DismissJobUseCaseImpl_Factory create(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new DismissJobUseCaseImpl_Factory(jobListingsRepositoryProvider, loginRepositoryProvider, workManagerProvider, zrTrackerProvider);
  }

  /**
   * Builds the use case from ready values without providers, for a caller that already holds all
   * four dependencies.
   */
  public static DismissJobUseCaseImpl newInstance(JobListingsRepository jobListingsRepository,
      LoginRepository loginRepository, WorkManager workManager, ZrTracker zrTracker) {
    return new DismissJobUseCaseImpl(jobListingsRepository, loginRepository, workManager, zrTracker);
  }
}
