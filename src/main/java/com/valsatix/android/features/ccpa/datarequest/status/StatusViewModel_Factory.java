/*
 * Creates StatusViewModel objects from a StatusState supplied on each call, together with a
 * UserManager and an AccountRepository pulled from providers kept since construction. get reads
 * both providers and routes all three values through newInstance, the only place in this class
 * that calls the view model constructor.
 */
package com.valsatix.android.features.ccpa.datarequest.status;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatusViewModel_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public StatusViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Static counterpart of the constructor; it stores the providers without reading them, so no
   * dependency is fetched until get runs.
   */
  public static StatusViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new StatusViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  public static StatusViewModel newInstance(StatusState navState, UserManager userManager,
      AccountRepository accountRepository) {
    return new StatusViewModel(navState, userManager, accountRepository);
  }

  /**
   * Each call fetches fresh values from both providers before the view model is built.
   */
  public StatusViewModel get(StatusState navState) {
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
