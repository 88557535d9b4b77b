/*
 * Supplies ReferenceRepositoryImpl objects to the Dagger graph from four providers: a coroutine
 * dispatcher, the reference API, the user manager and the preferences manager. The providers are
 * stored once at construction. Each get() then pulls one value from every provider and passes
 * them, in constructor order, to newInstance. The class keeps no instance of its own, so every
 * get() call builds a new repository.
 */
package com.valsatix.android.repository;

import com.valsatix.android.app.managers.PreferencesManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.repository.api.ReferenceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReferenceRepositoryImpl_Factory implements Factory<ReferenceRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ReferenceApi> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public ReferenceRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ReferenceApi> apiProvider, Provider<UserManager> userManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  // Each provider is asked in the order dispatcher, api, user manager, preferences. If a provider
  // throws, no repository is built and the exception reaches the caller.
  @Override
  public ReferenceRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), apiProvider.get(), userManagerProvider.get(), preferencesManagerProvider.get());
  }

  // Creating the factory only stores the providers; nothing is resolved until get() is called.
  public static ReferenceRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ReferenceApi> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ReferenceRepositoryImpl_Factory(dispatcherProvider, apiProvider, userManagerProvider, preferencesManagerProvider);
  }

  // Builds a repository from dependencies that are already resolved, without any provider.
  // Arguments must follow the repository constructor's order.
  public static ReferenceRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ReferenceApi api, UserManager userManager, PreferencesManager preferencesManager) {
    return new ReferenceRepositoryImpl(dispatcher, api, userManager, preferencesManager);
  }
}
