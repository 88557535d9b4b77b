/*
 * Produces DeletionConfirmationDialogViewModel objects by combining a DeletionConfirmationState
 * given at call time with a UserManager and an AccountRepository drawn from two providers. The
 * constructor and create only store the providers. Nothing is fetched from them until get, which
 * reads each one once and hands the results, with the state, to newInstance.
 */
package com.valsatix.android.features.ccpa.delete.confirmation;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeletionConfirmationDialogViewModel_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public DeletionConfirmationDialogViewModel_Factory(
      Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static DeletionConfirmationDialogViewModel_Factory create(
      Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DeletionConfirmationDialogViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  /**
   * Callers that already hold all three values can use this directly and skip the providers
   * entirely.
   */
  public static DeletionConfirmationDialogViewModel newInstance(DeletionConfirmationState navState,
      UserManager userManager, AccountRepository accountRepository) {
    return new DeletionConfirmationDialogViewModel(navState, userManager, accountRepository);
  }

  /**
   * Java evaluates arguments left to right, so on every call the user manager provider is read
   * before the account repository provider.
   */
  public DeletionConfirmationDialogViewModel get(DeletionConfirmationState navState) {
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
