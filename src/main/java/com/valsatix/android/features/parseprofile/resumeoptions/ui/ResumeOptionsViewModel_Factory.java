/*
 * Builds ResumeOptionsViewModel instances from ten providers, one for each constructor argument.
 * The constructor or create only stores the providers, and each get call queries all ten in
 * constructor order and passes the values to newInstance, which invokes the ViewModel constructor.
 * No instance is kept here, so each get produces a new ViewModel, and keeping one for a screen's
 * lifetime is left to whatever ViewModel store asks this factory.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.ui;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.parseprofile.repository.ProfileWizardManager;
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository;
import com.valsatix.android.features.refreshjob.RefreshSuggestedJobsStream;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.valsatix.android.runtime.modules.IoDispatcher"})
@DaggerGenerated
public final class ResumeOptionsViewModel_Factory implements Factory<ResumeOptionsViewModel> {
  // Resolved through the application-context qualifier, so it is not an activity or fragment
  // context.
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Dagger matches this binding by its full generic type, so only a UiEffectsController<UiEffect>
  // binding satisfies it.
  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileWizardManager> profileWizardManagerProvider;

  private final Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider;

  public ResumeOptionsViewModel_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> trackerProvider, Provider<Application> applicationProvider,
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileWizardManager> profileWizardManagerProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.trackerProvider = trackerProvider;
    this.applicationProvider = applicationProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileWizardManagerProvider = profileWizardManagerProvider;
    this.refreshSuggestedJobsStreamProvider = refreshSuggestedJobsStreamProvider;
  }

  @Override
  public ResumeOptionsViewModel get() {
    // Calls all ten providers on every get; if one throws, construction stops even though earlier
    // providers may already have produced values.
    return newInstance(contextProvider.get(), dispatcherProvider.get(), savedStateHandleProvider.get(), uiEffectsControllerProvider.get(), trackerProvider.get(), applicationProvider.get(), resumeRepositoryProvider.get(), profileRepositoryProvider.get(), profileWizardManagerProvider.get(), refreshSuggestedJobsStreamProvider.get());
  }

  public static ResumeOptionsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ZrTracker> trackerProvider, Provider<Application> applicationProvider,
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileWizardManager> profileWizardManagerProvider,
      Provider<RefreshSuggestedJobsStream> refreshSuggestedJobsStreamProvider) {
    // Calls none of the providers, so dependencies are only resolved once get runs.
    return new ResumeOptionsViewModel_Factory(contextProvider, dispatcherProvider, savedStateHandleProvider, uiEffectsControllerProvider, trackerProvider, applicationProvider, resumeRepositoryProvider, profileRepositoryProvider, profileWizardManagerProvider, refreshSuggestedJobsStreamProvider);
  }

  public static ResumeOptionsViewModel newInstance(Context context, CoroutineDispatcher dispatcher,
      SavedStateHandle savedStateHandle,
      UiEffectsController<UiEffect> uiEffectsController, ZrTracker tracker, Application application,
      ResumeRepository resumeRepository, ProfileRepository profileRepository,
      ProfileWizardManager profileWizardManager,
      RefreshSuggestedJobsStream refreshSuggestedJobsStream) {
    // Context and Application are separate arguments, and an Application is also a Context, so
    // swapping the first and sixth arguments would still compile; keep the order aligned with the
    // constructor.
    return new ResumeOptionsViewModel(context, dispatcher, savedStateHandle, uiEffectsController, tracker, application, resumeRepository, profileRepository, profileWizardManager, refreshSuggestedJobsStream);
  }
}
