/*
 * Builds PersonalInfoViewModel instances for dependency injection. The four providers are captured
 * once at construction, and each get() call asks every provider for a value and passes the results
 * through newInstance to the view model constructor. create() and newInstance() offer the same two
 * steps as static entry points, so a caller can either keep a reusable factory or build a view
 * model from dependencies it already holds.
 */
package com.valsatix.android.features.profile.feature.personalinfo;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.ContactRepository;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalInfoViewModel_Factory implements Factory<PersonalInfoViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  public PersonalInfoViewModel_Factory(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
  }

  @Override
  public PersonalInfoViewModel get() {
    // Providers are queried in constructor-argument order on every call; whether the objects are
    // shared between view models depends on how each provider is bound, not on this factory.
    return newInstance(profileRepositoryProvider.get(), contactRepositoryProvider.get(), trackerProvider.get(), uiEffectsControllerProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static method.
   */
  public static PersonalInfoViewModel_Factory create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider) {
    return new PersonalInfoViewModel_Factory(profileRepositoryProvider, contactRepositoryProvider, trackerProvider, uiEffectsControllerProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies; it adds no null checks of its
   * own.
   */
  public static PersonalInfoViewModel newInstance(ProfileRepository profileRepository,
      ContactRepository contactRepository, ZrTracker tracker,
      UiEffectsController<UiEffect> uiEffectsController) {
    return new PersonalInfoViewModel(profileRepository, contactRepository, tracker, uiEffectsController);
  }
}
