/*
 * Dagger assisted factory: callers supply the Intent and Navigator when creating an
 * AssociationViewModel, and Dagger fills any other constructor arguments.
 */
package com.valsatix.android.features.profile.feature.association;

import android.content.Intent;

import com.valsatix.android.features.common.Navigator;
import com.valsatix.android.features.profile.feature.association.older.AssociationViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface AssociationViewModelFactory {
  @NotNull
  AssociationViewModel create(@NotNull Intent intent, @NotNull Navigator navigator);
}
