/*
 * Assembles DeletionPendingViewModel objects. The DeletionPendingState comes from the caller of
 * get, while the UserManager and AccountRepository come from providers stored when the factory is
 * built. Each get call queries both providers and forwards everything to newInstance, which calls
 * the view model constructor.
 */
package com.valsatix.android.features.ccpa.delete.pending;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletionPendingViewModel_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public DeletionPendingViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Does the same as the public constructor; the providers are stored without being read.
   */
  public static DeletionPendingViewModel_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeletionPendingViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  public static DeletionPendingViewModel newInstance(DeletionPendingState navState,
      UserManager userManager, AccountRepository accountRepository) {
    return new DeletionPendingViewModel(navState, userManager, accountRepository);
  }

  /**
   * A new provider lookup happens on each call, so the factory itself keeps no view model or
   * dependency between calls.
   */
  public DeletionPendingViewModel get(DeletionPendingState navState) {
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
