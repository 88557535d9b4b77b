/*
 * Creates OnboardingRepositoryImpl from a dispatcher, an OnboardingApi, an ApiExceptionHandler, a
 * kotlinx Json instance and the Application. get resolves all five providers on each call and
 * passes them to newInstance in constructor order, so every call yields a new repository. create
 * is a static route to this factory's constructor. The metadata lists a single qualifier,
 * IoDispatcher.
 */
package com.valsatix.android.features.onboarding.repository;

import android.app.Application;

import com.valsatix.android.repository.error.ApiExceptionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

@ScopeMetadata
@QualifierMetadata("com.valsatix.android.runtime.modules.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnboardingRepositoryImpl_Factory implements Factory<OnboardingRepositoryImpl> {
  // The only Provider type here that is not unique by its type alone. The IoDispatcher qualifier
  // in the metadata is what keeps it from matching any other CoroutineDispatcher binding.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OnboardingApi> apiProvider;

  private final Provider<ApiExceptionHandler> exceptionHandlerProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<Application> applicationProvider;

  public OnboardingRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OnboardingApi> apiProvider, Provider<ApiExceptionHandler> exceptionHandlerProvider,
      Provider<Json> jsonProvider, Provider<Application> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.jsonProvider = jsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingRepositoryImpl get() {
    // The argument order mirrors newInstance's parameters. A constructor change needs a matching
    // edit here and in create, or the factory will no longer compile.
    return newInstance(dispatcherProvider.get(), apiProvider.get(), exceptionHandlerProvider.get(), jsonProvider.get(), applicationProvider.get());
  }

  public static OnboardingRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<OnboardingApi> apiProvider,
      Provider<ApiExceptionHandler> exceptionHandlerProvider, Provider<Json> jsonProvider,
      Provider<Application> applicationProvider) {
    return new OnboardingRepositoryImpl_Factory(dispatcherProvider, apiProvider, exceptionHandlerProvider, jsonProvider, applicationProvider);
  }

  public static OnboardingRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      OnboardingApi api, ApiExceptionHandler exceptionHandler, Json json, Application application) {
    // Calls the constructor directly. This is the single place in this factory that builds an
    // OnboardingRepositoryImpl.
    return new OnboardingRepositoryImpl(dispatcher, api, exceptionHandler, json, application);
  }
}
