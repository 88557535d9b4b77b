/*
 * Dagger assisted factory for the results view model. Callers pass the intent, activity and
 * navigator, and Dagger supplies the other constructor arguments.
 */
package com.valsatix.android.international.features.searchresults;

import android.content.Intent;

import com.valsatix.android.international.common.IntlBaseActivity;
import com.valsatix.android.international.common.IntlNavigator;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface IntlSearchResultsViewModelFactory {

  @NotNull
  IntlSearchResultsViewModel create(@NotNull Intent intent, @NotNull IntlBaseActivity activity,
      @NotNull IntlNavigator navigator);
}
