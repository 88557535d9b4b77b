/*
 * Creates interview-question presenters by combining three call-time arguments (UI, navigator,
 * coroutine scope) with five services pulled from providers. The get method fetches each service
 * from its provider and passes everything to newInstance, which calls the presenter constructor.
 * The static create method only bundles the five providers into a factory. The providers are
 * stored once and queried again on every get call.
 */
package com.valsatix.android.features.interviewquestion.presenter;

import com.valsatix.android.app.eventbus.EventBusProxy;
import com.valsatix.android.app.managers.InterviewReminderManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.interviewquestion.ui.InterviewQuestionUi;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.repository.manager.InterviewResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InterviewQuestionPresenterImpl_Factory {
  // One provider per injected service; none is read until get runs, so a service is only resolved
  // when a presenter is built.
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<InterviewReminderManager> reminderManagerProvider;

  private final Provider<InterviewResource> interviewResourceProvider;

  private final Provider<EventBusProxy> eventBusProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  public InterviewQuestionPresenterImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<InterviewReminderManager> reminderManagerProvider,
      Provider<InterviewResource> interviewResourceProvider,
      Provider<EventBusProxy> eventBusProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    this.trackerProvider = trackerProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.interviewResourceProvider = interviewResourceProvider;
    this.eventBusProvider = eventBusProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
  }

  // Static entry point that just forwards the providers to the constructor.
  public static InterviewQuestionPresenterImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<InterviewReminderManager> reminderManagerProvider,
      Provider<InterviewResource> interviewResourceProvider,
      Provider<EventBusProxy> eventBusProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider) {
    return new InterviewQuestionPresenterImpl_Factory(trackerProvider, reminderManagerProvider, interviewResourceProvider, eventBusProvider, jobListingsRepositoryProvider);
  }

  // Argument order must match the presenter constructor: UI, navigator and scope first, then the
  // five services in the same order as the fields.
  public static InterviewQuestionPresenterImpl newInstance(InterviewQuestionUi ui, Navigator nav,
      CoroutineScope scope, ZrTracker tracker, InterviewReminderManager reminderManager,
      InterviewResource interviewResource, EventBusProxy eventBus,
      JobListingsRepository jobListingsRepository) {
    return new InterviewQuestionPresenterImpl(ui, nav, scope, tracker, reminderManager, interviewResource, eventBus, jobListingsRepository);
  }

  public InterviewQuestionPresenterImpl get(InterviewQuestionUi ui, Navigator nav,
      CoroutineScope scope) {
    // Calls each provider's get on every invocation, so whether two presenters share a service
    // depends on how that provider is scoped.
    return newInstance(ui, nav, scope, trackerProvider.get(), reminderManagerProvider.get(), interviewResourceProvider.get(), eventBusProvider.get(), jobListingsRepositoryProvider.get());
  }
}
