/*
 * Dagger factory for OnboardingResolverImpl. get pulls an OnboardingRepository, a WorkManager and
 * a ZrTracker from their providers and hands them to newInstance, which calls the constructor.
 * create wraps the three providers into a factory. The scope metadata is empty, so this factory
 * itself builds a new resolver on every get.
 */
package com.valsatix.android.features.onboarding;

import androidx.work.WorkManager;

import com.valsatix.android.features.onboarding.repository.OnboardingRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingResolverImpl_Factory implements Factory<OnboardingResolverImpl> {
  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public OnboardingResolverImpl_Factory(Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ZrTracker> zrTrackerProvider) {
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public OnboardingResolverImpl get() {
    // Providers are resolved in constructor order: repository, work manager, then tracker.
    return newInstance(onboardingRepositoryProvider.get(), workManagerProvider.get(), zrTrackerProvider.get());
  }

  public static OnboardingResolverImpl_Factory create(
      Provider<OnboardingRepository> onboardingRepositoryProvider,
      Provider<WorkManager> workManagerProvider, Provider<ZrTracker> zrTrackerProvider) {
    return new OnboardingResolverImpl_Factory(onboardingRepositoryProvider, workManagerProvider, zrTrackerProvider);
  }

  public static OnboardingResolverImpl newInstance(OnboardingRepository onboardingRepository,
      WorkManager workManager, ZrTracker zrTracker) {
    // Public and static, so the resolver can be built from ready-made values without any
    // providers.
    return new OnboardingResolverImpl(onboardingRepository, workManager, zrTracker);
  }
}
