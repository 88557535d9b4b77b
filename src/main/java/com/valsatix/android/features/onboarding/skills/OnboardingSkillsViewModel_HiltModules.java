/*
 * Makes OnboardingSkillsViewModel available through Hilt's ViewModel factory. The factory first
 * checks the key set filled by KeyModule, then gets the instance from the string-keyed map that
 * BindsModule fills.
 */
package com.valsatix.android.features.onboarding.skills;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = OnboardingSkillsViewModel.class
)
public final class OnboardingSkillsViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.valsatix.android.features.onboarding.skills.OnboardingSkillsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    /**
     * A binding, not a provider: it takes OnboardingSkillsViewModel however the graph builds it
     * and exposes it only as ViewModel, under the class-name key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.valsatix.android.features.onboarding.skills.OnboardingSkillsViewModel")
    public abstract ViewModel binds(OnboardingSkillsViewModel vm);
  }
}
