/*
 * Fills the search activity's injected fields from three providers. injectMembers sets the tracker
 * and preferences manager through the base activity's injector helpers, then sets the view-model
 * factory through the static injectViewModelFactory, which can also be called alone to set just
 * that field.
 */
package com.valsatix.android.international.features.search;

import com.valsatix.android.international.app.IntlPreferencesManager;
import com.valsatix.android.international.common.IntlBaseActivity_MembersInjector;
import com.valsatix.android.international.tracking.IntlTracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class IntlSearchActivity_MembersInjector implements MembersInjector<IntlSearchActivity> {
  private final Provider<IntlTracker> trackerProvider;

  private final Provider<IntlPreferencesManager> preferencesManagerProvider;

  private final Provider<IntlSearchViewModelFactory> viewModelFactoryProvider;

  public IntlSearchActivity_MembersInjector(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlSearchViewModelFactory> viewModelFactoryProvider) {
    this.trackerProvider = trackerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the constructor. The providers are only stored here, so nothing is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<IntlSearchActivity> create(Provider<IntlTracker> trackerProvider,
      Provider<IntlPreferencesManager> preferencesManagerProvider,
      Provider<IntlSearchViewModelFactory> viewModelFactoryProvider) {
    return new IntlSearchActivity_MembersInjector(trackerProvider, preferencesManagerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(IntlSearchActivity instance) {
    // Each get() asks its provider anew on every call; whether the same object comes back depends
    // on how that binding is scoped.
    IntlBaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    IntlBaseActivity_MembersInjector.injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.valsatix.android.international.features.search.IntlSearchActivity.viewModelFactory")
  public static void injectViewModelFactory(IntlSearchActivity instance,
      IntlSearchViewModelFactory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must not be private for this assignment to
    // compile.
    instance.viewModelFactory = viewModelFactory;
  }
}
