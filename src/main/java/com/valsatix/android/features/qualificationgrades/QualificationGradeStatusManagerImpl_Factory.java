/*
 * Builds the qualification grade status manager from six providers: a context, two time providers,
 * the profile and qualification grade repositories, and WorkManager. get() reads every provider in
 * constructor order and hands the values to newInstance, which calls the manager's constructor.
 * create() and the public constructor take the same providers in the same order.
 */
package com.valsatix.android.features.qualificationgrades;

import android.content.Context;

import androidx.work.WorkManager;

import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.utility.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata names the application-context qualifier, so the Context binding used is
 * the application one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class QualificationGradeStatusManagerImpl_Factory implements Factory<QualificationGradeStatusManagerImpl> {
  private final Provider<Context> contextProvider;

  /**
   * First of two providers of the same type. Being second in the parameter list decides which
   * constructor parameter it fills.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider;

  /**
   * Second TimeProvider provider, placed fifth. Both share one type, so the compiler cannot catch
   * the two being swapped when the argument list changes.
   */
  private final Provider<TimeProvider> timeProvider2;

  private final Provider<WorkManager> workManagerProvider;

  public QualificationGradeStatusManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<TimeProvider> timeProvider, Provider<ProfileRepository> profileRepositoryProvider,
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider,
      Provider<TimeProvider> timeProvider2, Provider<WorkManager> workManagerProvider) {
    this.contextProvider = contextProvider;
    this.timeProvider = timeProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.qualificationGradeRepositoryProvider = qualificationGradeRepositoryProvider;
    this.timeProvider2 = timeProvider2;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public QualificationGradeStatusManagerImpl get() {
    // A new manager is made on every call. Any sharing of dependencies comes only from what the
    // providers return.
    return newInstance(contextProvider.get(), timeProvider.get(), profileRepositoryProvider.get(), qualificationGradeRepositoryProvider.get(), timeProvider2.get(), workManagerProvider.get());
  }

  public static QualificationGradeStatusManagerImpl_Factory create(
      Provider<Context> contextProvider, Provider<TimeProvider> timeProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider,
      Provider<TimeProvider> timeProvider2, Provider<WorkManager> workManagerProvider) {
    return new QualificationGradeStatusManagerImpl_Factory(contextProvider, timeProvider, profileRepositoryProvider, qualificationGradeRepositoryProvider, timeProvider2, workManagerProvider);
  }

  public static QualificationGradeStatusManagerImpl newInstance(Context context,
      TimeProvider timeProvider, ProfileRepository profileRepository,
      QualificationGradeRepository qualificationGradeRepository, TimeProvider timeProvider2,
      WorkManager workManager) {
    // Values are passed by position. Keep this order in step with the manager's constructor,
    // especially for the two TimeProvider arguments.
    return new QualificationGradeStatusManagerImpl(context, timeProvider, profileRepository, qualificationGradeRepository, timeProvider2, workManager);
  }
}
