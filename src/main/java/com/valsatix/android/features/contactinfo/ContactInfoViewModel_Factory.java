/*
 * Builds ContactInfoViewModel instances for Dagger from seven providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until get
 * is called. get pulls a value from every provider in constructor order and passes them to
 * newInstance. newInstance can also be called directly with ready values, which skips the
 * providers entirely.
 */
package com.valsatix.android.features.contactinfo;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.login.repository.LoginRepository;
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
public final class ContactInfoViewModel_Factory implements Factory<ContactInfoViewModel> {
  /**
   * Each provider field matches one ContactInfoViewModel constructor parameter; whether its get
   * returns a shared or a fresh object depends on the binding behind it, not on this class.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ApplyTracker> applyTrackerProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  private final Provider<JobListingsRepository> jobListingsRepositoryProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  public ContactInfoViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ApplyTracker> applyTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.applyTrackerProvider = applyTrackerProvider;
    this.zrTrackerProvider = zrTrackerProvider;
    this.jobListingsRepositoryProvider = jobListingsRepositoryProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  /**
   * Each call resolves all seven providers anew and builds a separate view model; an exception
   * from any provider's get stops the build before the constructor runs.
   */
  @Override
  public ContactInfoViewModel get() {
    return newInstance(savedStateHandleProvider.get(), loginRepositoryProvider.get(), profileRepositoryProvider.get(), applyTrackerProvider.get(), zrTrackerProvider.get(), jobListingsRepositoryProvider.get(), uiEffectsControllerProvider.get());
  }

  /**
   * Works the same as the constructor: it wraps the providers without resolving or checking them,
   * so a null provider fails only later, inside get.
   */
  public static ContactInfoViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ApplyTracker> applyTrackerProvider, Provider<ZrTracker> zrTrackerProvider,
      Provider<JobListingsRepository> jobListingsRepositoryProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    return new ContactInfoViewModel_Factory(savedStateHandleProvider, loginRepositoryProvider, profileRepositoryProvider, applyTrackerProvider, zrTrackerProvider, jobListingsRepositoryProvider, uiEffectsControllerProvider);
  }

  /**
   * Passes the arguments to the ContactInfoViewModel constructor in the same order and without
   * null checks.
   */
  public static ContactInfoViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginRepository loginRepository, ProfileRepository profileRepository,
      ApplyTracker applyTracker, ZrTracker zrTracker, JobListingsRepository jobListingsRepository,
      UiEffectsController<UiEffect> uiEffectsController) {
    return new ContactInfoViewModel(savedStateHandle, loginRepository, profileRepository, applyTracker, zrTracker, jobListingsRepository, uiEffectsController);
  }
}
