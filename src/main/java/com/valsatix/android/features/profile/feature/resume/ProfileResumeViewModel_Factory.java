/*
 * Creates ProfileResumeViewModel instances from three providers: an application-qualified Context,
 * a SavedStateHandle and a ResumeRepository. get() asks each provider for a value and forwards
 * them through newInstance to the constructor, while create() and newInstance() expose the same
 * steps as static methods.
 */
package com.valsatix.android.features.profile.feature.resume;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.valsatix.android.features.parseprofile.resumeoptions.repository.ResumeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ProfileResumeViewModel_Factory implements Factory<ProfileResumeViewModel> {
  /**
   * The qualifier metadata marks this as the application context, so a view model holding it does
   * not keep an activity alive.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ResumeRepository> resumeRepositoryProvider;

  public ProfileResumeViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResumeRepository> resumeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.resumeRepositoryProvider = resumeRepositoryProvider;
  }

  @Override
  public ProfileResumeViewModel get() {
    // Values are fetched in constructor-argument order on every call; the factory keeps no view
    // model of its own.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get(), resumeRepositoryProvider.get());
  }

  public static ProfileResumeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ResumeRepository> resumeRepositoryProvider) {
    return new ProfileResumeViewModel_Factory(contextProvider, savedStateHandleProvider, resumeRepositoryProvider);
  }

  public static ProfileResumeViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle, ResumeRepository resumeRepository) {
    return new ProfileResumeViewModel(context, savedStateHandle, resumeRepository);
  }
}
