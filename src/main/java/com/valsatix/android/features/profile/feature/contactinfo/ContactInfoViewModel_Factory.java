/*
 * Builds ContactInfoViewModel instances for Dagger. It keeps one Provider for each of the view
 * model's nine constructor dependencies and resolves all of them whenever an instance is
 * requested. The providers are fixed at construction. get() calls each one in constructor order
 * and passes the results to newInstance. create() is the static wiring entry point, and
 * newInstance() builds the view model from values the caller already holds.
 */
package com.valsatix.android.features.profile.feature.contactinfo;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.checkin.repository.CheckInRepository;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.repository.InterviewRepository;
import com.valsatix.android.repository.JobListingsRepository;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ApplyTracker;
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
public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  // Providers are stored instead of resolved values so that each dependency is looked up when
  // get() runs, not when the factory is built. The nine fields line up one to one with the view
  // model constructor's parameters.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<InterviewRepository> interviewRepositoryProvider;

  private final Provider<ApplyTracker> applyTrackerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<CheckInRepository> checkInRepositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  // Only stores the providers and resolves none of them, so building the factory never triggers
  // creation of a repository or tracker.
  public ContactInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ApplyTracker> applyTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.interviewRepositoryProvider = interviewRepositoryProvider;
    this.applyTrackerProvider = applyTrackerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.checkInRepositoryProvider = checkInRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public ContactInfoViewModel get() {
    // Each call resolves all nine providers and constructs a new view model. The argument order
    // follows the constructor's parameter list, so adding, removing or moving a dependency means
    // changing the fields, both constructors, create, newInstance and this line together.
    return newInstance(savedStateHandleProvider.get(), loginRepositoryProvider.get(), profileRepositoryProvider.get(), interviewRepositoryProvider.get(), applyTrackerProvider.get(), zrTrackerProvider.get(), jobListingsRepositoryProvider.get(), checkInRepositoryProvider.get(), uiEffectsControllerProvider.get());
  }

  // Static entry point that wraps the given providers without resolving them. It returns a new
  // factory on every call rather than a shared one.
  public static ContactInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<InterviewRepository> interviewRepositoryProvider,
      Provider<ApplyTracker> applyTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<CheckInRepository> checkInRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    return new ContactInfoViewModel_Factory(savedStateHandleProvider, loginRepositoryProvider, profileRepositoryProvider, interviewRepositoryProvider, applyTrackerProvider, zrTrackerProvider, jobListingsRepositoryProvider, checkInRepositoryProvider, uiEffectsControllerProvider);
  }

  // Calls the view model constructor directly with already resolved values and no null checks, so
  // whatever the caller passes reaches the constructor unchanged.
  public static ContactInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginRepository loginRepository, ProfileRepository profileRepository,
      InterviewRepository interviewRepository, ApplyTracker applyTracker, ZrTracker zrTracker,
      JobListingsRepository jobListingsRepository, CheckInRepository checkInRepository,
      UiEffectsController<UiEffect> uiEffectsController) {
    return new ContactInfoViewModel(savedStateHandle, loginRepository, profileRepository, interviewRepository, applyTracker, zrTracker, jobListingsRepository, checkInRepository, uiEffectsController);
  }
}
