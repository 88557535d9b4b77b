/*
 * Builds CcpaOptOutViewModel from a navigator given per call, plus a repository and preferences
 * resolved from providers held since construction. The steps run from create, or the constructor,
 * to get and then to newInstance, which calls the constructor.
 */
package com.valsatix.android.features.ccpa.optout;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.onboarding.repository.CcpaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CcpaOptOutViewModel_Factory {
  /**
   * Only providers are stored: no repository or preferences object exists until get calls them,
   * and each call to get asks again.
   */
  private final Provider<CcpaRepository> ccpaRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public CcpaOptOutViewModel_Factory(Provider<CcpaRepository> ccpaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.ccpaRepositoryProvider = ccpaRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public CcpaOptOutViewModel get(Navigator navigator) {
    return newInstance(navigator, ccpaRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static CcpaOptOutViewModel_Factory create(Provider<CcpaRepository> ccpaRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new CcpaOptOutViewModel_Factory(ccpaRepositoryProvider, preferencesManagerProvider);
  }

  /**
   * Takes finished dependencies and skips the providers entirely.
   */
  public static CcpaOptOutViewModel newInstance(Navigator navigator, CcpaRepository ccpaRepository,
      PreferencesManager preferencesManager) {
    return new CcpaOptOutViewModel(navigator, ccpaRepository, preferencesManager);
  }
}
