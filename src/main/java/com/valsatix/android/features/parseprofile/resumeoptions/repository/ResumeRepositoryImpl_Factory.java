/*
 * Builds ResumeRepositoryImpl instances for Dagger from seven providers, one for each constructor
 * argument. The constructor or create only stores the providers, and each get call asks every
 * provider for a value in constructor order and passes the results to newInstance, which calls the
 * repository constructor directly. Nothing is cached here, so whether callers share one repository
 * or receive a fresh one depends on the providers and any scoping applied around this factory.
 */
package com.valsatix.android.features.parseprofile.resumeoptions.repository;

import com.valsatix.android.app.managers.ResumeDownloadManager;
import com.valsatix.android.features.login.repository.LoginRepository;
import com.valsatix.android.features.parseprofile.resumeoptions.api.ResumeApi;
import com.valsatix.android.repository.BackendUrlRepository;
import com.valsatix.android.repository.ProfileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata({"com.valsatix.android.core.RepositoryMainCoroutineScope", "com.valsatix.android.runtime.modules.IoDispatcher"})
@DaggerGenerated
public final class ResumeRepositoryImpl_Factory implements Factory<ResumeRepositoryImpl> {
  // Providers are held rather than their values, so no dependency is resolved until get runs.
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<ResumeApi> apiProvider;

  private final Provider<ResumeDownloadManager> downloadManagerProvider;

  private final Provider<BackendUrlRepository> backendUrlRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public ResumeRepositoryImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ResumeApi> apiProvider,
      Provider<ResumeDownloadManager> downloadManagerProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.apiProvider = apiProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.backendUrlRepositoryProvider = backendUrlRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ResumeRepositoryImpl get() {
    // Every call queries all seven providers again, so unscoped providers yield new dependencies
    // each time; if one provider throws, construction stops before newInstance runs.
    return newInstance(scopeProvider.get(), dispatcherProvider.get(), apiProvider.get(), downloadManagerProvider.get(), backendUrlRepositoryProvider.get(), profileRepositoryProvider.get(), loginRepositoryProvider.get());
  }

  public static ResumeRepositoryImpl_Factory create(Provider<CoroutineScope> scopeProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<ResumeApi> apiProvider,
      Provider<ResumeDownloadManager> downloadManagerProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    // Only wraps the providers without calling any of them, so building the factory cannot fail on
    // a missing dependency value.
    return new ResumeRepositoryImpl_Factory(scopeProvider, dispatcherProvider, apiProvider, downloadManagerProvider, backendUrlRepositoryProvider, profileRepositoryProvider, loginRepositoryProvider);
  }

  public static ResumeRepositoryImpl newInstance(CoroutineScope scope,
      CoroutineDispatcher dispatcher, ResumeApi api, ResumeDownloadManager downloadManager,
      BackendUrlRepository backendUrlRepository, ProfileRepository profileRepository,
      LoginRepository loginRepository) {
    // Callers that already hold all seven dependencies can build the repository without providers;
    // the arguments are positional and must stay aligned with the constructor.
    return new ResumeRepositoryImpl(scope, dispatcher, api, downloadManager, backendUrlRepository, profileRepository, loginRepository);
  }
}
