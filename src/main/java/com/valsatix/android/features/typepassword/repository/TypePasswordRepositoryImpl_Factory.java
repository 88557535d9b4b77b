/*
 * Builds TypePasswordRepositoryImpl objects for Dagger from a coroutine dispatcher and a
 * ContactApi, each taken from its own Provider. get pulls a fresh value from both providers on
 * every call and passes them to newInstance, so nothing is cached here. Any sharing of instances
 * depends on how the providers are scoped.
 */
package com.valsatix.android.features.typepassword.repository;

import com.valsatix.android.features.login.repository.ContactApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The dispatcher parameter is bound under the IoDispatcher qualifier. The empty scope metadata
 * means this factory adds no scoping of its own.
 */
@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TypePasswordRepositoryImpl_Factory implements Factory<TypePasswordRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ContactApi> contactApiProvider;

  public TypePasswordRepositoryImpl_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ContactApi> contactApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contactApiProvider = contactApiProvider;
  }

  @Override
  public TypePasswordRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), contactApiProvider.get());
  }

  public static TypePasswordRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ContactApi> contactApiProvider) {
    return new TypePasswordRepositoryImpl_Factory(dispatcherProvider, contactApiProvider);
  }

  public static TypePasswordRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      ContactApi contactApi) {
    return new TypePasswordRepositoryImpl(dispatcher, contactApi);
  }
}
