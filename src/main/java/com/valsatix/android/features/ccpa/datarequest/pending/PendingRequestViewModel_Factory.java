/*
 * Builds PendingRequestViewModel from a per-call state and two providers kept since construction.
 * The chain runs from create, or the constructor, to get and then to newInstance, which calls the
 * view model's constructor.
 */
package com.valsatix.android.features.ccpa.datarequest.pending;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates PendingRequestViewModel with a caller-supplied navigation state and injected collaborators.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PendingRequestViewModel_Factory {
  /**
   * Kept as providers; neither is resolved when the factory is built.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Equivalent to create; both only store the two providers.
   */
  public PendingRequestViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Stores the providers without resolving them, so nothing is built until get runs.
   */
  public static PendingRequestViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new PendingRequestViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  /**
   * Bypasses the providers; callers pass every dependency directly, which suits tests and manual
   * wiring.
   */
  public static PendingRequestViewModel newInstance(PendingState navState, UserManager userManager,
      AccountRepository accountRepository) {
    return new PendingRequestViewModel(navState, userManager, accountRepository);
  }

  /**
   * The state is the one value that varies between calls, so a single factory serves every initial
   * state.
   */
  public PendingRequestViewModel get(PendingState navState) {
    // Resolves both providers again on each call, so scoping is left to whatever bound them.
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
