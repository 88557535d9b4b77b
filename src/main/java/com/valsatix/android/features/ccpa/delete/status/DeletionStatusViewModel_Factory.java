/*
 * Constructs DeletionStatusViewModel objects from a DeletionStatusState passed to get, plus a
 * UserManager and an AccountRepository obtained from providers held since construction. get reads
 * the user manager provider first, then the account repository provider, and passes the state and
 * both results to newInstance.
 */
package com.valsatix.android.features.ccpa.delete.status;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletionStatusViewModel_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public DeletionStatusViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static DeletionStatusViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeletionStatusViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  /**
   * Calls the constructor directly with the given values and bypasses the stored providers, so it
   * needs no factory instance.
   */
  public static DeletionStatusViewModel newInstance(DeletionStatusState navState,
      UserManager userManager, AccountRepository accountRepository) {
    return new DeletionStatusViewModel(navState, userManager, accountRepository);
  }

  public DeletionStatusViewModel get(DeletionStatusState navState) {
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
