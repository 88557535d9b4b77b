/*
 * Builds UserManager objects for Dagger from an application Context and a LoginRepository. get()
 * reads one value from each provider and passes them to newInstance, which calls the constructor
 * directly, so each get() yields a new manager. Any Singleton caching suggested by the scope
 * metadata is done by whoever wraps this factory. create is the static wiring point used by the
 * component.
 */
package com.valsatix.android.app.managers;

import android.content.Context;

import com.valsatix.android.features.login.repository.LoginRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserManager_Factory implements Factory<UserManager> {
  /**
   * Source of the Context; the qualifier metadata records that it must be the application context
   * rather than an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserManager_Factory(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UserManager get() {
    // Provider order matches the UserManager constructor: context first, then the login
    // repository.
    return newInstance(contextProvider.get(), loginRepositoryProvider.get());
  }

  public static UserManager_Factory create(Provider<Context> contextProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UserManager_Factory(contextProvider, loginRepositoryProvider);
  }

  public static UserManager newInstance(Context context, LoginRepository loginRepository) {
    return new UserManager(context, loginRepository);
  }
}
