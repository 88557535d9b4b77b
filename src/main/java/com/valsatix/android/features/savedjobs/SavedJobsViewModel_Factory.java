/*
 * Supplies SavedJobsViewModel instances for Dagger from twelve providers. They cover a job
 * listings repository and the saved jobs use case, plus use cases for collecting apply info,
 * finishing and one-tap applying, dismissing, saving, opening details and posting screening
 * questions. The rest are a tracker, a user messages controller and a preferences manager. The
 * constructor and create() only store the providers, so building the factory resolves nothing.
 * Each get() asks every provider for a value and forwards all twelve to the static newInstance,
 * which calls the view model's constructor. The parameter order is the same across the
 * constructor, create(), get() and newInstance.
 */
package com.valsatix.android.features.savedjobs;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.core.UserMessagesController;
import com.valsatix.android.features.dismissjob.DismissJobUseCase;
import com.valsatix.android.features.jobusecases.CollectInfoToApplyUseCase;
import com.valsatix.android.features.jobusecases.FinishApplicationUseCase;
import com.valsatix.android.features.jobusecases.OneTapApplyUseCase;
import com.valsatix.android.features.jobusecases.OpenJobDetailsUseCase;
import com.valsatix.android.features.jobusecases.PostScreeningQuestionsUseCase;
import com.valsatix.android.features.jobusecases.SaveJobUseCase;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SavedJobsViewModel_Factory implements Factory<SavedJobsViewModel> {
  // There is one provider per constructor argument of the view model. All fields are final and are
  // set once in the constructor.
  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<CollectInfoToApplyUseCase> collectInfoToApplyUseCaseProvider;

  // This provider is typed by the SavedJobsUseCase interface, so the concrete object comes from
  // whatever the graph binds to that type, not from this factory.
  private final Provider<SavedJobsUseCase> savedJobsUseCaseProvider;

  private final Provider<DismissJobUseCase> dismissJobUseCaseProvider;

  private final Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider;

  private final Provider<OneTapApplyUseCase> oneTapApplyUseCaseProvider;

  private final Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider;

  private final Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider;

  private final Provider<SaveJobUseCase> saveJobUseCaseProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<UserMessagesController> userMessagesControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  // The constructor keeps the providers without calling them, so creating the factory never
  // triggers construction of any dependency.
  public SavedJobsViewModel_Factory(Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<CollectInfoToApplyUseCase> collectInfoToApplyUseCaseProvider,
      Provider<SavedJobsUseCase> savedJobsUseCaseProvider,
      Provider<DismissJobUseCase> dismissJobUseCaseProvider,
      Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider,
      Provider<OneTapApplyUseCase> oneTapApplyUseCaseProvider,
      Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider,
      Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<UserMessagesController> userMessagesControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    // These are plain assignments. A null provider is stored as is and only fails with a
    // NullPointerException when get() calls it.
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.collectInfoToApplyUseCaseProvider = collectInfoToApplyUseCaseProvider;
    this.savedJobsUseCaseProvider = savedJobsUseCaseProvider;
    this.dismissJobUseCaseProvider = dismissJobUseCaseProvider;
    this.finishApplicationUseCaseProvider = finishApplicationUseCaseProvider;
    this.oneTapApplyUseCaseProvider = oneTapApplyUseCaseProvider;
    this.openJobDetailsUseCaseProvider = openJobDetailsUseCaseProvider;
    this.postScreeningQuestionsUseCaseProvider = postScreeningQuestionsUseCaseProvider;
    this.saveJobUseCaseProvider = saveJobUseCaseProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.userMessagesControllerProvider = userMessagesControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public SavedJobsViewModel get() {
    // Resolves all twelve providers left to right on every call and returns a fresh view model.
    // Nothing is cached here, so two calls give two distinct SavedJobsViewModel objects even when
    // their providers share dependencies.
    return newInstance(jobListingsRepositoryProvider.get(), collectInfoToApplyUseCaseProvider.get(), savedJobsUseCaseProvider.get(), dismissJobUseCaseProvider.get(), finishApplicationUseCaseProvider.get(), oneTapApplyUseCaseProvider.get(), openJobDetailsUseCaseProvider.get(), postScreeningQuestionsUseCaseProvider.get(), saveJobUseCaseProvider.get(), zrTrackerProvider.get(), userMessagesControllerProvider.get(), preferencesManagerProvider.get());
  }

  // Static equivalent of the constructor, taking the same twelve providers in the same order.
  public static SavedJobsViewModel_Factory create(
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<CollectInfoToApplyUseCase> collectInfoToApplyUseCaseProvider,
      Provider<SavedJobsUseCase> savedJobsUseCaseProvider,
      Provider<DismissJobUseCase> dismissJobUseCaseProvider,
      Provider<FinishApplicationUseCase> finishApplicationUseCaseProvider,
      Provider<OneTapApplyUseCase> oneTapApplyUseCaseProvider,
      Provider<OpenJobDetailsUseCase> openJobDetailsUseCaseProvider,
      Provider<PostScreeningQuestionsUseCase> postScreeningQuestionsUseCaseProvider,
      Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<UserMessagesController> userMessagesControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new SavedJobsViewModel_Factory(jobListingsRepositoryProvider, collectInfoToApplyUseCaseProvider, savedJobsUseCaseProvider, dismissJobUseCaseProvider, finishApplicationUseCaseProvider, oneTapApplyUseCaseProvider, openJobDetailsUseCaseProvider, postScreeningQuestionsUseCaseProvider, saveJobUseCaseProvider, zrTrackerProvider, userMessagesControllerProvider, preferencesManagerProvider);
  }

  // Builds the view model straight from already resolved values, bypassing the providers. The
  // arguments go to the constructor unchanged and in the same order.
  public static SavedJobsViewModel newInstance(JobListingsRepository jobListingsRepository,
      CollectInfoToApplyUseCase collectInfoToApplyUseCase, SavedJobsUseCase savedJobsUseCase,
      DismissJobUseCase dismissJobUseCase, FinishApplicationUseCase finishApplicationUseCase,
      OneTapApplyUseCase oneTapApplyUseCase, OpenJobDetailsUseCase openJobDetailsUseCase,
      PostScreeningQuestionsUseCase postScreeningQuestionsUseCase,
      SaveJobUseCase saveJobUseCase, ZrTracker zrTracker,
      UserMessagesController userMessagesController, PreferencesManager preferencesManager) {
    return new SavedJobsViewModel(jobListingsRepository, collectInfoToApplyUseCase, savedJobsUseCase, dismissJobUseCase, finishApplicationUseCase, oneTapApplyUseCase, openJobDetailsUseCase, postScreeningQuestionsUseCase, saveJobUseCase, zrTracker, userMessagesController, preferencesManager);
  }
}
