/*
 * Implements the parse assisted factory by forwarding each Navigator to a
 * ProfileParseViewModel_Factory, which supplies the ParseProfileManager and builds the view model.
 */
package com.valsatix.android.features.parseprofile.viewmodel.parse;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileParseViewModelFactory_Impl implements ProfileParseViewModelFactory {
  private final ProfileParseViewModel_Factory delegateFactory;

  ProfileParseViewModelFactory_Impl(ProfileParseViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ProfileParseViewModel create(Navigator navigator) {
    return delegateFactory.get(navigator);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so the returned Provider always yields that same object.
   */
  public static Provider<ProfileParseViewModelFactory> create(
      ProfileParseViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ProfileParseViewModelFactory_Impl(delegateFactory));
  }
}
