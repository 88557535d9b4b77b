/*
 * Supplies InterviewResourceManager objects to the Dagger graph from a Context provider (the
 * annotation records the ApplicationContext qualifier) and an InterviewApi provider. The providers
 * are stored at construction, and get() resolves both and builds a new manager on every call.
 */
package com.valsatix.android.repository.manager;

import android.content.Context;

import com.valsatix.android.repository.api.InterviewApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InterviewResourceManager_Factory implements Factory<InterviewResourceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<InterviewApi> apiProvider;

  public InterviewResourceManager_Factory(Provider<Context> contextProvider,
      Provider<InterviewApi> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  // The context is resolved before the API. Neither value is cached here, so repeated calls give
  // distinct managers.
  @Override
  public InterviewResourceManager get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static InterviewResourceManager_Factory create(Provider<Context> contextProvider,
      Provider<InterviewApi> apiProvider) {
    return new InterviewResourceManager_Factory(contextProvider, apiProvider);
  }

  // Direct construction path for callers that already hold the context and API. Argument order
  // matches the manager constructor.
  public static InterviewResourceManager newInstance(Context context, InterviewApi api) {
    return new InterviewResourceManager(context, api);
  }
}
