/*
 * Creates start-interview presenters from a UI and navigator supplied by the caller plus three
 * services fetched from providers. get pulls a value from each provider and hands everything to
 * newInstance, which invokes the presenter constructor; create only packages the providers.
 */
package com.valsatix.android.features.interviewquestion.presenter;

import com.valsatix.android.app.managers.InterviewReminderManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.interviewquestion.ui.StartInterviewUi;
import com.valsatix.android.repository.manager.InterviewResource;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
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
    "KotlinInternalInJava"
})
public final class StartInterviewPresenterImpl_Factory {
  // Providers are kept unresolved until a presenter is requested.
  private final Provider<ZrTracker> trackerProvider;

  private final Provider<InterviewResource> interviewResourceProvider;

  private final Provider<InterviewReminderManager> reminderManagerProvider;

  // Takes the interview resource provider before the reminder manager provider, the reverse of the
  // interview-question factory's order.
  public StartInterviewPresenterImpl_Factory(Provider<ZrTracker> trackerProvider,
      Provider<InterviewResource> interviewResourceProvider,
      Provider<InterviewReminderManager> reminderManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.interviewResourceProvider = interviewResourceProvider;
    this.reminderManagerProvider = reminderManagerProvider;
  }

  public static StartInterviewPresenterImpl_Factory create(Provider<ZrTracker> trackerProvider,
      Provider<InterviewResource> interviewResourceProvider,
      Provider<InterviewReminderManager> reminderManagerProvider) {
    return new StartInterviewPresenterImpl_Factory(trackerProvider, interviewResourceProvider, reminderManagerProvider);
  }

  // Parameter order must match the presenter constructor: UI, navigator, then tracker, interview
  // resource and reminder manager.
  public static StartInterviewPresenterImpl newInstance(StartInterviewUi ui, Navigator nav,
      ZrTracker tracker, InterviewResource interviewResource,
      InterviewReminderManager reminderManager) {
    return new StartInterviewPresenterImpl(ui, nav, tracker, interviewResource, reminderManager);
  }

  public StartInterviewPresenterImpl get(StartInterviewUi ui, Navigator nav) {
    // Each provider is queried per call; instance sharing follows the provider's own scope.
    return newInstance(ui, nav, trackerProvider.get(), interviewResourceProvider.get(), reminderManagerProvider.get());
  }
}
