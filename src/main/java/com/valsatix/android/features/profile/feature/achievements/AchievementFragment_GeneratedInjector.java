/*
 * Entry-point interface installed in the fragment component; Hilt_AchievementFragment casts its
 * component to it and calls injectAchievementFragment once on attach.
 */
package com.valsatix.android.features.profile.feature.achievements;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AchievementFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AchievementFragment_GeneratedInjector {
  void injectAchievementFragment(AchievementFragment achievementFragment);
}
