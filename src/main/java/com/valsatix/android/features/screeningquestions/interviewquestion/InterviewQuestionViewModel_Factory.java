/*
 * Supplies InterviewQuestionViewModel instances for Dagger from seven providers. They are a saved
 * state handle, the application, interview and job listings repositories, an interview reminder
 * manager, a tracker, and a UI effects controller typed to InterviewQuestionUiEffect. Providers
 * are only stored at construction. Each get() resolves all seven in a fixed order and passes them
 * to the static newInstance, which calls the view model's constructor. create() and the
 * constructor are interchangeable ways to build the factory.
 */
package com.valsatix.android.features.screeningquestions.interviewquestion;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.app.managers.InterviewReminderManager;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.InterviewRepository;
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
public final class InterviewQuestionViewModel_Factory implements Factory<InterviewQuestionViewModel> {
  // The saved state handle is resolved on each get(), like every other provider, so each view
  // model gets whatever handle the graph supplies at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<InterviewReminderManager> interviewReminderManagerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  // The generic argument is part of the requested type. The graph must therefore hold a binding
  // for UiEffectsController of InterviewQuestionUiEffect specifically, not for the raw controller.
  private final Provider<UiEffectsController<InterviewQuestionUiEffect>> uiEffectsControllerProvider;

  public InterviewQuestionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<InterviewReminderManager> interviewReminderManagerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<InterviewQuestionUiEffect>> uiEffectsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.interviewReminderManagerProvider = interviewReminderManagerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public InterviewQuestionViewModel get() {
    // Resolves the seven providers left to right on every call and builds a new view model each
    // time. Nothing is cached in the factory.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), interviewRepositoryProvider.get(), interviewReminderManagerProvider.get(), jobListingsRepositoryProvider.get(), zrTrackerProvider.get(), uiEffectsControllerProvider.get());
  }

  // Static equivalent of the constructor, taking the same seven providers in the same order.
  public static InterviewQuestionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<InterviewReminderManager> interviewReminderManagerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider,
      Provider<UiEffectsController<InterviewQuestionUiEffect>> uiEffectsControllerProvider) {
    return new InterviewQuestionViewModel_Factory(savedStateHandleProvider, applicationProvider, interviewRepositoryProvider, interviewReminderManagerProvider, jobListingsRepositoryProvider, zrTrackerProvider, uiEffectsControllerProvider);
  }

  // Constructs the view model directly from resolved values, skipping the providers. The argument
  // order matches get() and the constructor.
  public static InterviewQuestionViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, InterviewRepository interviewRepository,
      InterviewReminderManager interviewReminderManager,
      JobListingsRepository jobListingsRepository, ZrTracker zrTracker,
      UiEffectsController<InterviewQuestionUiEffect> uiEffectsController) {
    return new InterviewQuestionViewModel(savedStateHandle, application, interviewRepository, interviewReminderManager, jobListingsRepository, zrTracker, uiEffectsController);
  }
}
