/*
 * Builds the bottom-sheet view model from three providers: the saved state handle, the grade
 * repository and the tracker. get pulls one value from each provider on every call and passes them
 * to newInstance, so each call yields a new view model. create wraps the providers in a factory,
 * and newInstance lets callers that already hold the three arguments skip the providers.
 */
package com.valsatix.android.features.qualificationgrades.bottomsheet;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.features.qualificationgrades.QualificationGradeRepository;
import com.valsatix.android.tracking.ZrTracker;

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
public final class QualificationGradeBottomSheetViewModel_Factory implements Factory<QualificationGradeBottomSheetViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public QualificationGradeBottomSheetViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.qualificationGradeRepositoryProvider = qualificationGradeRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public QualificationGradeBottomSheetViewModel get() {
    // Providers are queried in constructor order: handle, repository, then tracker. An exception
    // from any of them propagates before the view model is built.
    return newInstance(savedStateHandleProvider.get(), qualificationGradeRepositoryProvider.get(), zrTrackerProvider.get());
  }

  public static QualificationGradeBottomSheetViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<QualificationGradeRepository> qualificationGradeRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new QualificationGradeBottomSheetViewModel_Factory(savedStateHandleProvider, qualificationGradeRepositoryProvider, zrTrackerProvider);
  }

  // Plain constructor call with no null checks, so whatever arguments are passed reach the view
  // model unchanged.
  public static QualificationGradeBottomSheetViewModel newInstance(SavedStateHandle savedStateHandle,
      QualificationGradeRepository qualificationGradeRepository, ZrTracker zrTracker) {
    return new QualificationGradeBottomSheetViewModel(savedStateHandle, qualificationGradeRepository, zrTracker);
  }
}
