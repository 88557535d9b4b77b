/*
 * Creates CcpaRepositoryImpl from a Context, a CoroutineScope, a CoroutineDispatcher and a
 * PreferencesManager. The qualifier metadata names the ApplicationContext,
 * RepositoryIOCoroutineScope and DefaultDispatcher qualifiers that select these bindings. get
 * resolves every provider on each call and passes the results to newInstance in constructor order,
 * so each call builds a new repository.
 */
package com.valsatix.android.features.onboarding.repository;

import android.content.Context;

import com.valsatix.android.app.managers.PreferencesManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.valsatix.android.core.RepositoryIOCoroutineScope",
    "com.valsatix.android.runtime.modules.DefaultDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CcpaRepositoryImpl_Factory implements Factory<CcpaRepositoryImpl> {
  private final Provider<Context> contextProvider;

  // This scope is handed straight to the repository constructor, so it decides how long any work
  // the repository launches on it can run.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<PreferencesManager> managerProvider;

  public CcpaRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferencesManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public CcpaRepositoryImpl get() {
    // The arguments follow newInstance's parameter order: context, scope, dispatcher, manager.
    // Reordering the constructor parameters means changing this call too, and the Context, scope
    // and dispatcher types would not let a compile error catch a mix-up with PreferencesManager.
    return newInstance(contextProvider.get(), scopeProvider.get(), dispatcherProvider.get(), managerProvider.get());
  }

  public static CcpaRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> scopeProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<PreferencesManager> managerProvider) {
    return new CcpaRepositoryImpl_Factory(contextProvider, scopeProvider, dispatcherProvider, managerProvider);
  }

  // Static, so tests or other factories holding resolved values can build the repository without
  // providers.
  public static CcpaRepositoryImpl newInstance(Context context, CoroutineScope scope,
      CoroutineDispatcher dispatcher, PreferencesManager manager) {
    return new CcpaRepositoryImpl(context, scope, dispatcher, manager);
  }
}
