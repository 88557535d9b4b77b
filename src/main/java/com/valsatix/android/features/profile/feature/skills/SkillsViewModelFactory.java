/*
 * Assisted factory: callers pass only a Navigator, and Dagger supplies SkillsViewModel's other
 * dependencies.
 */
package com.valsatix.android.features.profile.feature.skills;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.skills.older.SkillsViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface SkillsViewModelFactory {
  @NotNull
  SkillsViewModel create(@NotNull Navigator navigator);
}
