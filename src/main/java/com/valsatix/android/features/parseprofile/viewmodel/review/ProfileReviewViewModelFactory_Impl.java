/*
 * Implements ProfileReviewViewModelFactory by forwarding each create call to
 * ProfileReviewViewModel_Factory, which adds the injected dependencies.
 */
package com.valsatix.android.features.parseprofile.viewmodel.review;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileReviewViewModelFactory_Impl implements ProfileReviewViewModelFactory {
  private final ProfileReviewViewModel_Factory factory;

  ProfileReviewViewModelFactory_Impl(ProfileReviewViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public ProfileReviewViewModel create(Intent intent, Navigator navigator) {
    return factory.get(intent, navigator);
  }

  public static Provider<ProfileReviewViewModelFactory> create(
      ProfileReviewViewModel_Factory factory) {
    // The returned Provider hands back this one wrapper on every request, while each create call
    // on it still builds a new view model.
    return InstanceFactory.create(new ProfileReviewViewModelFactory_Impl(factory));
  }
}
