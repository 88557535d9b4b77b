/*
 * Builds StartInterviewViewModel instances for the dependency graph. The graph hands the five
 * providers to create. Each get call then pulls a value from every provider in constructor order
 * and passes them to newInstance, which calls the constructor directly. Whether those values are
 * shared or fresh depends on how each provider is scoped. The factory itself holds no other state.
 */
package com.valsatix.android.features.screeningquestions.startinterview;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.app.managers.InterviewReminderManager;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.InterviewRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartInterviewViewModel_Factory implements Factory<StartInterviewViewModel> {
  /**
   * Supplies the saved-state handle of the view model being created. It is read anew on every get
   * call.
   */
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<InterviewRepository> repositoryProvider;

  private final Provider<InterviewReminderManager> reminderManagerProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<StartInterviewUiEffect>> uiEffectsControllerProvider;

  public StartInterviewViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<InterviewRepository> repositoryProvider,
      Provider<InterviewReminderManager> reminderManagerProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<StartInterviewUiEffect>> uiEffectsControllerProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.trackerProvider = trackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public StartInterviewViewModel get() {
    // Evaluates the providers left to right: handle, repository, reminder manager, tracker, then
    // UI effects controller. A failure in one provider stops construction before the later
    // providers are asked.
    return newInstance(handleProvider.get(), repositoryProvider.get(), reminderManagerProvider.get(), trackerProvider.get(), uiEffectsControllerProvider.get());
  }

  public static StartInterviewViewModel_Factory create(Provider<SavedStateHandle> handleProvider,
      Provider<InterviewRepository> repositoryProvider,
      Provider<InterviewReminderManager> reminderManagerProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<StartInterviewUiEffect>> uiEffectsControllerProvider) {
    return new StartInterviewViewModel_Factory(handleProvider, repositoryProvider, reminderManagerProvider, trackerProvider, uiEffectsControllerProvider);
  }

  /**
   * Static entry point that lets callers which already hold the dependencies construct the view
   * model without going through providers.
   */
  public static StartInterviewViewModel newInstance(SavedStateHandle handle,
      InterviewRepository repository, InterviewReminderManager reminderManager, ZrTracker tracker,
      UiEffectsController<StartInterviewUiEffect> uiEffectsController) {
    return new StartInterviewViewModel(handle, repository, reminderManager, tracker, uiEffectsController);
  }
}
