/*
 * Builds DownloadViewModel from a per-call state and two providers held since construction. The
 * constructor or create stores the providers, get resolves them, and newInstance passes everything
 * to the view model's constructor.
 */
package com.valsatix.android.features.ccpa.datarequest.download;

import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.AccountRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates DownloadViewModel with a caller-supplied navigation state and injected collaborators.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadViewModel_Factory {
  /**
   * Held for the factory's lifetime; the constructor never resolves them.
   */
  private final Provider<UserManager> userManagerProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Does the same work as create; either path gives an equivalent factory.
   */
  public DownloadViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  /**
   * Stores the providers without resolving them, so nothing is built until get runs.
   */
  public static DownloadViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new DownloadViewModel_Factory(userManagerProvider, accountRepositoryProvider);
  }

  /**
   * Bypasses the providers; callers pass every dependency directly, which suits tests and manual
   * wiring.
   */
  public static DownloadViewModel newInstance(DownloadState navState, UserManager userManager,
      AccountRepository accountRepository) {
    return new DownloadViewModel(navState, userManager, accountRepository);
  }

  /**
   * navState is the only per-call input, so one factory can create view models for many initial
   * states.
   */
  public DownloadViewModel get(DownloadState navState) {
    // Resolves both providers again on each call, so scoping is left to whatever bound them.
    return newInstance(navState, userManagerProvider.get(), accountRepositoryProvider.get());
  }
}
