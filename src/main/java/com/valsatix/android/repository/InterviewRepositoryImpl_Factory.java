/*
 * Builds InterviewRepositoryImpl for Dagger from an IO dispatcher, a repository coroutine scope
 * and an InterviewApi, each held in its own Provider. get resolves the three providers on each
 * call and passes them to newInstance in constructor order. It caches nothing, so the Singleton
 * scope recorded in the metadata has to be applied by the component that uses this factory.
 */
package com.valsatix.android.repository;

import com.valsatix.android.repository.api.InterviewApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The two qualifier names select which dispatcher and which coroutine scope get bound. An
 * unqualified dispatcher or scope binding would not satisfy these parameters.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.valsatix.android.runtime.modules.IoDispatcher",
    "com.valsatix.android.core.RepositoryMainCoroutineScope"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterviewRepositoryImpl_Factory implements Factory<InterviewRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<InterviewApi> interviewApiProvider;

  public InterviewRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineScope> scopeProvider, Provider<InterviewApi> interviewApiProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.scopeProvider = scopeProvider;
    this.interviewApiProvider = interviewApiProvider;
  }

  @Override
  public InterviewRepositoryImpl get() {
    return newInstance(dispatcherProvider.get(), scopeProvider.get(), interviewApiProvider.get());
  }

  public static InterviewRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineScope> scopeProvider,
      Provider<InterviewApi> interviewApiProvider) {
    return new InterviewRepositoryImpl_Factory(dispatcherProvider, scopeProvider, interviewApiProvider);
  }

  public static InterviewRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      CoroutineScope scope, InterviewApi interviewApi) {
    return new InterviewRepositoryImpl(dispatcher, scope, interviewApi);
  }
}
