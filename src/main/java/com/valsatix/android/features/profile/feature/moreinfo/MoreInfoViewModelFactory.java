/*
 * Assisted factory: callers pass a Context and a Navigator at creation time, and Dagger supplies
 * MoreInfoViewModel's other dependencies.
 */
package com.valsatix.android.features.profile.feature.moreinfo;

import android.content.Context;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.moreinfo.older.MoreInfoViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface MoreInfoViewModelFactory {
  @NotNull
  MoreInfoViewModel create(@NotNull Context context, @NotNull Navigator navigator);
}
