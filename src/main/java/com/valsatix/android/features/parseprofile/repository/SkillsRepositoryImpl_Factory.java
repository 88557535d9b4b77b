/*
 * Builds SkillsRepositoryImpl from a CoroutineDispatcher and a SkillsApi. get reads both providers
 * on every call and passes the values to newInstance, and create wires the providers. The
 * IoDispatcher qualifier marks which dispatcher binding is used.
 */
package com.valsatix.android.features.parseprofile.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
public final class SkillsRepositoryImpl_Factory implements Factory<SkillsRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<SkillsApi> apiProvider;

  public SkillsRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SkillsApi> apiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SkillsRepositoryImpl get() {
    // The dispatcher is fetched before the api, matching the order of newInstance's parameters,
    // and a failure in it stops the api lookup.
    return newInstance(dispatcherProvider.get(), apiProvider.get());
  }

  public static SkillsRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<SkillsApi> apiProvider) {
    return new SkillsRepositoryImpl_Factory(dispatcherProvider, apiProvider);
  }

  public static SkillsRepositoryImpl newInstance(CoroutineDispatcher dispatcher, SkillsApi api) {
    return new SkillsRepositoryImpl(dispatcher, api);
  }
}
