/*
 * Builds AddSkillsViewModel instances for Dagger from five providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() call asks every provider for its
 * current value, in constructor order, and passes the values to newInstance, which calls the view
 * model constructor directly. create() wraps the same providers in a new factory. newInstance can
 * also be called with ready-made values when no providers are involved.
 */
package com.valsatix.android.features.profile.feature.skills;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.features.parseprofile.repository.ProfileInProgressRepository;
import com.valsatix.android.repository.AutoCompleteRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddSkillsViewModel_Factory implements Factory<AddSkillsViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider;

  private final Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider;

  private final Provider<AutoCompleteRepository> autoCompleteRepositoryProvider;

  private final Provider<ZrTracker> zrTrackerProvider;

  public AddSkillsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.uiEffectsControllerProvider = uiEffectsControllerProvider;
    this.profileInProgressRepositoryProvider = profileInProgressRepositoryProvider;
    this.autoCompleteRepositoryProvider = autoCompleteRepositoryProvider;
    this.zrTrackerProvider = zrTrackerProvider;
  }

  @Override
  public AddSkillsViewModel get() {
    // No value is cached here. Whether two view models share a dependency depends entirely on what
    // each provider returns.
    return newInstance(savedStateHandleProvider.get(), uiEffectsControllerProvider.get(), profileInProgressRepositoryProvider.get(), autoCompleteRepositoryProvider.get(), zrTrackerProvider.get());
  }

  /**
   * Equivalent to the public constructor. It keeps the same parameter order, so callers need not
   * know how the factory is built.
   */
  public static AddSkillsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UiEffectsController<UiEffect>> uiEffectsControllerProvider,
      Provider<ProfileInProgressRepository> profileInProgressRepositoryProvider,
      Provider<AutoCompleteRepository> autoCompleteRepositoryProvider,
      Provider<ZrTracker> zrTrackerProvider) {
    return new AddSkillsViewModel_Factory(savedStateHandleProvider, uiEffectsControllerProvider, profileInProgressRepositoryProvider, autoCompleteRepositoryProvider, zrTrackerProvider);
  }

  /**
   * Skips providers completely. Arguments are passed through by position, so their order must
   * match the AddSkillsViewModel constructor.
   */
  public static AddSkillsViewModel newInstance(SavedStateHandle savedStateHandle,
      UiEffectsController<UiEffect> uiEffectsController,
      ProfileInProgressRepository profileInProgressRepository,
      AutoCompleteRepository autoCompleteRepository, ZrTracker zrTracker) {
    return new AddSkillsViewModel(savedStateHandle, uiEffectsController, profileInProgressRepository, autoCompleteRepository, zrTracker);
  }
}
