/*
 * Implements EducationViewModelFactory by forwarding each create call to an
 * EducationViewModel_Factory, which adds the injected dependencies to the two call-time arguments.
 */
package com.valsatix.android.features.profile.feature.education;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EducationViewModelFactory_Impl implements EducationViewModelFactory {
  private final EducationViewModel_Factory delegateFactory;

  EducationViewModelFactory_Impl(EducationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EducationViewModel create(Intent intent, Navigator navigator) {
    // Each call builds a new view model; the intent and navigator are passed through unchanged and
    // in the same order.
    return delegateFactory.get(intent, navigator);
  }

  public static Provider<EducationViewModelFactory> create(
      EducationViewModel_Factory delegateFactory) {
    // Wraps a single Impl instance in a provider that hands back that same instance on every
    // get().
    return InstanceFactory.create(new EducationViewModelFactory_Impl(delegateFactory));
  }
}
