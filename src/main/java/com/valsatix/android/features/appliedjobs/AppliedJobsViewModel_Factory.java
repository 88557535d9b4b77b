/*
 * Supplies AppliedJobsViewModel instances to Dagger from six providers: the applied-jobs use case,
 * four job-action use cases and a ZrTracker. The constructor and create() only store the
 * providers, so nothing is resolved until get() runs. get() asks each provider once, in
 * constructor-argument order, and hands the results to newInstance. Since newInstance always
 * invokes the constructor, each get() returns a new view model.
 */
package com.valsatix.android.features.appliedjobs;

import com.valsatix.android.features.jobusecases.FinishApplicationUseCase;
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase;
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase;
import com.valsatix.android.features.jobusecases.SaveJobUseCase;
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
    "rawtypes"
})
public final class AppliedJobsViewModel_Factory implements Factory<AppliedJobsViewModel> {
  // This field is typed by the AppliedJobsUseCase interface, so the view model receives whichever
  // implementation the graph binds to it.
  private final Provider<AppliedJobsUseCase> appliedJobsUseCaseProvider;

  private final Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider;

  private final Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider;

  private final Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider;

  private final Provider<SaveJobUseCase> saveJobUseCaseProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public AppliedJobsViewModel_Factory(
      Provider<AppliedJobsUseCase> appliedJobsUseCaseProvider,
      Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider,
      Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider,
      Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<ZrTracker> zrTrackerProvider) {
    this.appliedJobsUseCaseProvider = appliedJobsUseCaseProvider;
    this.finishApplicationUseCaseProvider = finishApplicationUseCaseProvider;
    this.openJobDetailsUseCaseProvider = openJobDetailsUseCaseProvider;
    this.postScreeningQuestionsUseCaseProvider = postScreeningQuestionsUseCaseProvider;
    this.saveJobUseCaseProvider = saveJobUseCaseProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  // Provider results are passed by position, so their order must follow newInstance's parameter
  // list, which in turn follows the view model's constructor.
  @Override
  public AppliedJobsViewModel get() {
    return newInstance(appliedJobsUseCaseProvider.get(), finishApplicationUseCaseProvider.get(), openJobDetailsUseCaseProvider.get(), postScreeningQuestionsUseCaseProvider.get(), saveJobUseCaseProvider.get(), zrTrackerProvider.get());
  }

  // This is the static entry point for obtaining a factory. It has the same effect as the public
  // constructor and does no caching, so each call yields a new factory.
  public static AppliedJobsViewModel_Factory create(
      Provider<AppliedJobsUseCase> appliedJobsUseCaseProvider,
      Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider,
      Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider,
      Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<ZrTracker> zrTrackerProvider) {
    return new AppliedJobsViewModel_Factory(appliedJobsUseCaseProvider, finishApplicationUseCaseProvider, openJobDetailsUseCaseProvider, postScreeningQuestionsUseCaseProvider, saveJobUseCaseProvider, zrTrackerProvider);
  }

  // This method skips the providers entirely, so callers that already have the dependencies can
  // build the view model directly.
  public static AppliedJobsViewModel newInstance(AppliedJobsUseCase appliedJobsUseCase,
      FinishApplicationUseCase finishApplicationUseCase,
      OpenJobDetailsUseCase openJobDetailsUseCase,
      PostScreeningQuestionsUseCase postScreeningQuestionsUseCase, SaveJobUseCase saveJobUseCase,
      ZrTracker zrTracker) {
    return new AppliedJobsViewModel(appliedJobsUseCase, finishApplicationUseCase, openJobDetailsUseCase, postScreeningQuestionsUseCase, saveJobUseCase, zrTracker);
  }
}
