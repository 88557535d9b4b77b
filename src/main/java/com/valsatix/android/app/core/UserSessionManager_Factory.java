/*
 * Builds UserSessionManager objects for the dependency graph by pulling a LoginRepository and a
 * PreferencesManager from their providers and passing both to the constructor. The graph obtains
 * the factory through create, then calls get each time it needs a session manager. newInstance
 * does the construction by itself when both dependencies are already in hand.
 */
package com.valsatix.android.app.core;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.features.login.repository.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserSessionManager_Factory implements Factory<UserSessionManager> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public UserSessionManager_Factory(Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public UserSessionManager get() {
    // Each call asks both providers once, login repository first, and builds a fresh
    // UserSessionManager from whatever they return.
    return newInstance(loginRepositoryProvider.get(), preferencesManagerProvider.get());
  }

  public static UserSessionManager_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new UserSessionManager_Factory(loginRepositoryProvider, preferencesManagerProvider);
  }

  public static UserSessionManager newInstance(LoginRepository loginRepository,
      PreferencesManager preferencesManager) {
    return new UserSessionManager(loginRepository, preferencesManager);
  }
}
