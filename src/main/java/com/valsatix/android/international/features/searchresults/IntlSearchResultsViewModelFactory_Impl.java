/*
 * Implements the results view-model factory by forwarding each create call to
 * IntlSearchResultsViewModel_Factory. That factory adds four dependencies from its providers to
 * the caller's intent, activity and navigator.
 */
package com.valsatix.android.international.features.searchresults;

import android.content.Intent;

import com.valsatix.android.international.common.IntlBaseActivity;
import com.valsatix.android.international.common.IntlNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchResultsViewModelFactory_Impl implements IntlSearchResultsViewModelFactory {
  private final IntlSearchResultsViewModel_Factory delegateFactory;

  IntlSearchResultsViewModelFactory_Impl(IntlSearchResultsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public IntlSearchResultsViewModel create(Intent intent, IntlBaseActivity activity,
      IntlNavigator navigator) {
    // Argument order must match delegateFactory.get: intent, activity, then navigator.
    return delegateFactory.get(intent, activity, navigator);
  }

  /**
   * Wraps one factory instance in a provider that returns that same object on every get(), so all
   * injection sites share it.
   */
  public static Provider<IntlSearchResultsViewModelFactory> create(
      IntlSearchResultsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new IntlSearchResultsViewModelFactory_Impl(delegateFactory));
  }
}
