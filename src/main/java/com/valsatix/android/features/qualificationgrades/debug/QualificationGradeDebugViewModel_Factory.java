/*
 * Builds the debug view model from a grade repository provider. get takes a repository from the
 * provider on every call and passes it to newInstance, so each call builds a new view model.
 * create wraps a provider, and newInstance serves callers that already hold a repository.
 */
package com.valsatix.android.features.qualificationgrades.debug;

import com.valsatix.android.features.qualificationgrades.QualificationGradeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class QualificationGradeDebugViewModel_Factory implements Factory<QualificationGradeDebugViewModel> {
  private final Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider;

  public QualificationGradeDebugViewModel_Factory(
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider) {
    this.qualificationGradeRepositoryProvider = qualificationGradeRepositoryProvider;
  }

  @Override
  public QualificationGradeDebugViewModel get() {
    // Each call asks the provider again; sharing depends on how the repository is scoped.
    return newInstance(qualificationGradeRepositoryProvider.get());
  }

  public static QualificationGradeDebugViewModel_Factory create(
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider) {
    return new QualificationGradeDebugViewModel_Factory(qualificationGradeRepositoryProvider);
  }

  public static QualificationGradeDebugViewModel newInstance(
      QualificationGradeRepository qualificationGradeRepository) {
    // Passes the repository through unchecked.
    return new QualificationGradeDebugViewModel(qualificationGradeRepository);
  }
}
