/*
 * Adapts ProfileResumeViewModel_Factory, taken from the older subpackage, to the
 * ProfileResumeViewModelFactory interface. create(Intent) passes the Intent unchanged to the
 * delegate's get and returns whatever view model the delegate builds.
 */
package com.valsatix.android.features.profile.feature.resume;

import android.content.Intent;

import com.valsatix.android.features.profile.feature.resume.older.ProfileResumeViewModel;
import com.valsatix.android.features.profile.feature.resume.older.ProfileResumeViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileResumeViewModelFactory_Impl implements ProfileResumeViewModelFactory {
  // The interface's view-model type and this delegate both come from the older subpackage, so both
  // must change together.
  private final ProfileResumeViewModel_Factory delegateFactory;

  ProfileResumeViewModelFactory_Impl(ProfileResumeViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileResumeViewModel create(Intent intent) {
    return delegateFactory.get(intent);
  }

  public static Provider<ProfileResumeViewModelFactory> create(
      ProfileResumeViewModel_Factory delegateFactory) {
    // Wraps one shared adapter in a provider, so every get returns the same object and therefore
    // reaches the same delegate.
    return InstanceFactory.create(new ProfileResumeViewModelFactory_Impl(delegateFactory));
  }
}
