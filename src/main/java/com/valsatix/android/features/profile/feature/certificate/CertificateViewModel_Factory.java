/*
 * Builds CertificateViewModel instances from four providers. get() pulls a value from each
 * provider in constructor order and hands them to newInstance, which calls the constructor
 * directly. create() is the static way to build the factory from its providers. newInstance lets a
 * caller that already holds the four values skip the providers entirely.
 */
package com.valsatix.android.features.profile.feature.certificate;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.core.UiEffect;
import com.valsatix.android.core.UiEffectsController;
import com.valsatix.android.repository.ProfileRepository;
import com.valsatix.android.tracking.ZrTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CertificateViewModel_Factory implements Factory<CertificateViewModel> {
  // The providers are stored unread until get(), so each get() call asks all four again. Whether
  // that yields a shared or a fresh object depends on each binding's scope.
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private final Provider<ZrTracker> trackerProvider;

  private final Provider<UiEffectsController<UiEffect>> controllerProvider;

  public CertificateViewModel_Factory(Provider<SavedStateHandle> handleProvider,
      Provider<ProfileRepository> repositoryProvider, Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider) {
    this.handleProvider = handleProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public CertificateViewModel get() {
    // Argument order must match the CertificateViewModel constructor: handle, repository, tracker,
    // controller.
    return newInstance(handleProvider.get(), repositoryProvider.get(), trackerProvider.get(), controllerProvider.get());
  }

  public static CertificateViewModel_Factory create(
      Provider<SavedStateHandle> handleProvider, Provider<ProfileRepository> repositoryProvider,
      Provider<ZrTracker> trackerProvider,
      Provider<UiEffectsController<UiEffect>> controllerProvider) {
    return new CertificateViewModel_Factory(handleProvider, repositoryProvider, trackerProvider, controllerProvider);
  }

  public static CertificateViewModel newInstance(SavedStateHandle handle,
      ProfileRepository repository, ZrTracker tracker, UiEffectsController<UiEffect> controller) {
    return new CertificateViewModel(handle, repository, tracker, controller);
  }
}
