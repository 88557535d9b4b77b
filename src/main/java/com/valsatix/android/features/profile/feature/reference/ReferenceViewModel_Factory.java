/*
 * Builds ReferenceViewModel instances by combining per-call arguments, an Intent and a Navigator,
 * with a repository and a tracker drawn from providers. get pulls both providers on each call and
 * passes everything to newInstance. newInstance calls the constructor in the order intent,
 * navigator, repository, tracker.
 */
package com.valsatix.android.features.profile.feature.reference;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.repository.ReferenceRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferenceViewModel_Factory {
  private final Provider<ReferenceRepository> repositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  public ReferenceViewModel_Factory(Provider<ReferenceRepository> repositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static ReferenceViewModel_Factory create(Provider<ReferenceRepository> repositoryProvider,
      Provider<ZrTracker> trackerProvider) {
    return new ReferenceViewModel_Factory(repositoryProvider, trackerProvider);
  }

  // Static, so a caller that already holds a repository and a tracker can build a view model
  // without any providers.
  public static ReferenceViewModel newInstance(Intent intent, Navigator navigator,
      ReferenceRepository repository, ZrTracker tracker) {
    return new ReferenceViewModel(intent, navigator, repository, tracker);
  }

  public ReferenceViewModel get(Intent intent, Navigator navigator) {
    // Each call reads both providers afresh, so two view models share a repository or tracker only
    // if that binding is scoped.
    return newInstance(intent, navigator, repositoryProvider.get(), trackerProvider.get());
  }
}
