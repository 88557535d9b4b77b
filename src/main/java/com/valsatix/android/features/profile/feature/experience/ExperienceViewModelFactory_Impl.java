/*
 * Implements ExperienceViewModelFactory by passing each create call on to an
 * ExperienceViewModel_Factory, which supplies the injected dependencies alongside the two
 * call-time arguments.
 */
package com.valsatix.android.features.profile.feature.experience;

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
public final class ExperienceViewModelFactory_Impl implements ExperienceViewModelFactory {
  private final ExperienceViewModel_Factory delegateFactory;

  ExperienceViewModelFactory_Impl(ExperienceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExperienceViewModel create(Intent intent, Navigator navigator) {
    // A fresh view model is built on every call; intent and navigator are forwarded unchanged and
    // in order.
    return delegateFactory.get(intent, navigator);
  }

  public static Provider<ExperienceViewModelFactory> create(
      ExperienceViewModel_Factory delegateFactory) {
    // Wraps one Impl instance in a provider whose get() always returns that same instance.
    return InstanceFactory.create(new ExperienceViewModelFactory_Impl(delegateFactory));
  }
}
