/*
 * Builds SkillsViewModel instances for Dagger. It holds one Provider per constructor dependency,
 * and on each get call it pulls a value from every provider and passes them to the ViewModel
 * constructor. create wraps a set of providers in a factory, while newInstance constructs from
 * values already in hand, so get is simply newInstance fed by the providers. Whether a provider
 * returns a shared object or a new one is decided by that provider, not here.
 */
package com.valsatix.android.features.profile.feature.skills;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository;
import com.valsatix.android.features.parseprofile.repository.SkillsRepository;
import com.valsatix.android.repository.AutoCompleteRepository;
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
public final class SkillsViewModel_Factory implements Factory<SkillsViewModel> {
  /**
   * The seven provider fields follow the SkillsViewModel constructor's parameter order, starting
   * with the saved state handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Typed on the core UiEffect base type, matching the controller type the ViewModel constructor
   * takes.
   */
  private final Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private final Provider<SkillsRepository> skillsRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public SkillsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<SkillsRepository> skillsRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileInProgressRepositoryProvider = profileInProgressRepositoryProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.skillsRepositoryProvider = skillsRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public SkillsViewModel get() {
    // Each call builds a new SkillsViewModel. Java evaluates the arguments left to right, so the
    // providers are queried in declaration order, and one that throws stops construction before
    // later providers are called.
    return newInstance(savedStateHandleProvider.get(), uiEffectsControllerProvider.get(), profileRepositoryProvider.get(), profileInProgressRepositoryProvider.get(), autoCompleteRepositoryProvider.get(), skillsRepositoryProvider.get(), zrTrackerProvider.get());
  }

  /**
   * Static entry point used instead of the constructor. It returns a new factory on every call,
   * unlike the key factory, which hands out one shared instance.
   */
  public static SkillsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<com.valsatix.android.core.UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<SkillsRepository> skillsRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new SkillsViewModel_Factory(savedStateHandleProvider, uiEffectsControllerProvider, profileRepositoryProvider, profileInProgressRepositoryProvider, autoCompleteRepositoryProvider, skillsRepositoryProvider, zrTrackerProvider);
  }

  /**
   * Builds directly from resolved values without touching any provider. get delegates here, so
   * both paths construct the ViewModel the same way.
   */
  public static SkillsViewModel newInstance(SavedStateHandle savedStateHandle,
      UiEffectsController<com.valsatix.android.core.UiEffect> uiEffectsController,
      ProfileRepository profileRepository,
      ProfileInProgressRepository profileInProgressRepository,
      AutoCompleteRepository autoCompleteRepository, SkillsRepository skillsRepository,
      ZrTracker zrTracker) {
    // Arguments are forwarded unchanged and in the same order.
    return new SkillsViewModel(savedStateHandle, uiEffectsController, profileRepository, profileInProgressRepository, autoCompleteRepository, skillsRepository, zrTracker);
  }
}
