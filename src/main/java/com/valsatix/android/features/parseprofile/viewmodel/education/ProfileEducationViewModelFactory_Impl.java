/*
 * Implements the education assisted factory. Each create call, with its Intent and Navigator, is
 * forwarded to a ProfileEducationViewModel_Factory, which adds the injected dependencies and
 * builds the view model.
 */
package com.valsatix.android.features.parseprofile.viewmodel.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileEducationViewModelFactory_Impl implements ProfileEducationViewModelFactory {
  private final ProfileEducationViewModel_Factory delegateFactory;

  ProfileEducationViewModelFactory_Impl(ProfileEducationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The instance create that callers use shares its name with the static create below, which only
   * builds the Provider.
   */
  @Override
  public ProfileEducationViewModel create(Intent intent, Navigator navigator) {
    return delegateFactory.get(intent, navigator);
  }

  /**
   * Wraps a single Impl in an InstanceFactory, so every get on the returned Provider yields that
   * same factory object.
   */
  public static Provider<ProfileEducationViewModelFactory> create(
      ProfileEducationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileEducationViewModelFactory_Impl(delegateFactory));
  }
}
