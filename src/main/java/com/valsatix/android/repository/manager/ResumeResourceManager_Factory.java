/*
 * Supplies ResumeResourceManager objects to the Dagger graph from six providers: the resume API,
 * user manager, backend URL repository, resume cache, resume download manager and resume
 * repository. The constructor stores them, and create() is a static shortcut to that constructor.
 * Each get() resolves all six providers in field order and passes the values to newInstance, which
 * calls the manager constructor with them in the same order. No instance is held by the factory,
 * so every get() yields a new manager built from whatever each provider returns at that moment.
 */
package com.valsatix.android.repository.manager;

import com.valsatix.android.app.managers.ResumeDownloadManager;
import com.valsatix.android.app.managers.UserManager;
import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository;
import com.valsatix.android.features.resume.cache.resume.ResumeCache;
import com.valsatix.android.repository.BackendUrlRepository;
import com.valsatix.android.repository.api.ResumeApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ResumeResourceManager_Factory implements Factory<ResumeResourceManager> {
  // The six provider fields are final and set only in the constructor, so the dependency set of a
  // factory never changes after creation.
  private final Provider<ResumeApi> apiProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<BackendUrlRepository> backendUrlRepositoryProvider;

  private final Provider<ResumeCache> cacheProvider;

  private final Provider<ResumeDownloadManager> resumeDownloadManagerProvider;

  private final Provider<ResumeRepository> resumeRepositoryProvider;

  public ResumeResourceManager_Factory(Provider<ResumeApi> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<ResumeCache> cacheProvider,
      Provider<ResumeDownloadManager> resumeDownloadManagerProvider,
      Provider<ResumeRepository> resumeRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.userManagerProvider = userManagerProvider;
    this.backendUrlRepositoryProvider = backendUrlRepositoryProvider;
    this.cacheProvider = cacheProvider;
    this.resumeDownloadManagerProvider = resumeDownloadManagerProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
  }

  // Resolution order is api, user manager, backend URL repository, cache, download manager, resume
  // repository. A provider that throws stops the sequence, and the providers after it are not
  // consulted.
  @Override
  public ResumeResourceManager get() {
    return newInstance(apiProvider.get(), userManagerProvider.get(), backendUrlRepositoryProvider.get(), cacheProvider.get(), resumeDownloadManagerProvider.get(), resumeRepositoryProvider.get());
  }

  // Equivalent to calling the constructor. It takes the same six providers in the same order, so
  // swapping two same-typed arguments would not compile, but their order must still match.
  public static ResumeResourceManager_Factory create(Provider<ResumeApi> apiProvider,
      Provider<UserManager> userManagerProvider,
      Provider<BackendUrlRepository> backendUrlRepositoryProvider,
      Provider<ResumeCache> cacheProvider,
      Provider<ResumeDownloadManager> resumeDownloadManagerProvider,
      Provider<ResumeRepository> resumeRepositoryProvider) {
    return new ResumeResourceManager_Factory(apiProvider, userManagerProvider, backendUrlRepositoryProvider, cacheProvider, resumeDownloadManagerProvider, resumeRepositoryProvider);
  }

  // Builds a manager directly from resolved dependencies. This is the single place where the
  // manager constructor is called from this class.
  public static ResumeResourceManager newInstance(ResumeApi api, UserManager userManager,
      BackendUrlRepository backendUrlRepository, ResumeCache cache,
      ResumeDownloadManager resumeDownloadManager, ResumeRepository resumeRepository) {
    return new ResumeResourceManager(api, userManager, backendUrlRepository, cache, resumeDownloadManager, resumeRepository);
  }
}
