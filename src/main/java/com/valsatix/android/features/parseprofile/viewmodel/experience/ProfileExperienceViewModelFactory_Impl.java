/*
 * Implements the experience assisted factory by forwarding each create call's Intent and Navigator
 * to a ProfileExperienceViewModel_Factory, which adds the tracker and builds the view model.
 */
package com.valsatix.android.features.parseprofile.viewmodel.experience;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileExperienceViewModelFactory_Impl implements ProfileExperienceViewModelFactory {
  private final ProfileExperienceViewModel_Factory delegateFactory;

  ProfileExperienceViewModelFactory_Impl(ProfileExperienceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileExperienceViewModel create(Intent intent, Navigator navigator) {
    return delegateFactory.get(intent, navigator);
  }

  /**
   * Returns an InstanceFactory around one Impl, so the Provider hands out that same instance on
   * every get.
   */
  public static Provider<ProfileExperienceViewModelFactory> create(
      ProfileExperienceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileExperienceViewModelFactory_Impl(delegateFactory));
  }
}
