/*
 * Dagger factory for the qualification grade repository, whose only dependency is a Context. The
 * qualifier metadata marks that context as the application context. Each get call builds a new
 * repository.
 */
package com.valsatix.android.features.qualificationgrades;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class QualificationGradeRepositoryImpl_Factory implements Factory<QualificationGradeRepositoryImpl> {
  /**
   * Provider for the application-qualified context, read again on every get().
   */
  private final Provider<Context> contextProvider;

  public QualificationGradeRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QualificationGradeRepositoryImpl get() {
    return newInstance(contextProvider.get());
  }

  public static QualificationGradeRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new QualificationGradeRepositoryImpl_Factory(contextProvider);
  }

  public static QualificationGradeRepositoryImpl newInstance(Context context) {
    return new QualificationGradeRepositoryImpl(context);
  }
}
