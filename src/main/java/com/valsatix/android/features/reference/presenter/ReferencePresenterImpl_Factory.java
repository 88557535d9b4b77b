/*
 * Builds ReferencePresenterImpl objects by pairing values the caller supplies at runtime (the UI
 * and coroutine scope) with a repository and tracker taken from injected Providers.
 * ReferencePresenterFactory_Impl calls get for each presenter it creates.
 */
package com.valsatix.android.features.reference.presenter;

import com.valsatix.android.features.reference.ui.ReferencesUi;
import com.valsatix.android.repository.ReferenceRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ReferencePresenterImpl_Factory {
  private final Provider<ReferenceRepository> repositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public ReferencePresenterImpl_Factory(Provider<ReferenceRepository> repositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ReferencePresenterImpl_Factory create(
      Provider<ReferenceRepository> repositoryProvider, Provider<ZrTracker> trackerProvider) {
    return new ReferencePresenterImpl_Factory(repositoryProvider, trackerProvider);
  }

  /**
   * Static path that takes all four dependencies directly and skips the Providers.
   */
  public static ReferencePresenterImpl newInstance(ReferencesUi ui, CoroutineScope scope,
      ReferenceRepository repository, ZrTracker tracker) {
    return new ReferencePresenterImpl(ui, scope, repository, tracker);
  }

  /**
   * Reads each Provider on every call, so whether two presenters share a repository or tracker
   * depends on how those Providers are scoped.
   */
  public ReferencePresenterImpl get(ReferencesUi ui, CoroutineScope scope) {
    return newInstance(ui, scope, repositoryProvider.get(), trackerProvider.get());
  }
}
