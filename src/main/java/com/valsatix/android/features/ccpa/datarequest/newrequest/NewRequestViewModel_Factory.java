/*
 * Builds NewRequestViewModel objects from two kinds of input: a NewRequestState known only when
 * the view model is requested, and a UserManager and an AccountRepository taken from stored
 * providers. The providers are kept from construction, and each get call asks both of them for a
 * value and passes all three to the view model constructor through newInstance.
 */
package com.valsatix.android.features.ccpa.datarequest.newrequest;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewRequestViewModel_Factory {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public NewRequestViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static NewRequestViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new NewRequestViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  /**
   * Takes every argument directly and uses no provider, so it can be called without a factory
   * instance.
   */
  public static NewRequestViewModel newInstance(NewRequestState navState, UserManager userManager,
      AccountRepository accountRepository) {
    return new NewRequestViewModel(navState, userManager, accountRepository);
  }

  /**
   * Both providers are read again on each call, the user manager first, so the factory keeps no
   * dependency between calls.
   */
  public NewRequestViewModel get(NewRequestState navState) {
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
