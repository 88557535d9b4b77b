/*
 * Implements SkillsViewModelFactory by forwarding each create call, with the caller's navigator,
 * to SkillsViewModel_Factory's get.
 */
package com.valsatix.android.features.profile.feature.skills;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.skills.older.SkillsViewModel;
import com.valsatix.android.features.profile.feature.skills.older.SkillsViewModel_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SkillsViewModelFactory_Impl implements SkillsViewModelFactory {
  private final SkillsViewModel_Factory delegateFactory;

  SkillsViewModelFactory_Impl(SkillsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SkillsViewModel create(Navigator navigator) {
    return delegateFactory.get(navigator);
  }

  /**
   * Wraps a single implementation instance in an InstanceFactory, so every get on the returned
   * provider yields that same object.
   */
  public static Provider<SkillsViewModelFactory> create(SkillsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new SkillsViewModelFactory_Impl(delegateFactory));
  }
}
